package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the HD-format text from a header and request VOs. Each field is written as a
 * two-character tag, the value's length passed through colocaDos, then the value itself. Segments
 * end with CRLF.
 */
public class ConvertidorFormatosHD 
{
	
//	Atributos
	private Mapeador mapper;
	private ErrorVO errorVO;
	private static Logger logger = Logger
												.getLogger("formatos.ConvertidorFormatos.class");
	
	private int tipoProd = 0;
	private boolean usuarioBuro = false;
//	Constructores
	public ConvertidorFormatosHD() throws IOException 
	{
		mapper = new Mapeador();
		errorVO = new ErrorVO();
	}

//	FORMATO HD	
	/**
	 * Arma el formato HD
	 * @param encabezadoVO
	 * @param solicitudVO
	 * @return StringBuffer Cadena con el formato especial
	 */
	public StringBuffer solicitudHD(EncabezadoVO encabezadoVO, SolicitudVO[] solicitudVO)
	{
		StringBuffer sbINTL =  new StringBuffer();
		
		encabezadoVO = (EncabezadoVO)preparaObjeto(encabezadoVO, false);
		// solicitudVO must hold at least 4 elements. This loop runs outside the try, so a shorter
		// array throws to the caller instead of yielding an empty buffer. Only element 0 is used
		// after this.
		for(int j=0; j<4;	j++)
			solicitudVO[j] = (SolicitudVO)preparaObjeto(solicitudVO[j], false);
		
		try 
		{
			sbINTL.append(armaEncabezado(encabezadoVO, solicitudVO[0]));
			sbINTL.append(armaCompania(solicitudVO[0]));
			sbINTL.append(armaFin(encabezadoVO));
			
			sbINTL= new StringBuffer(sbINTL.toString());
			
			return sbINTL;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			logger.error(new Date().toString()+"ConvertidorFormatosHD::solicitudINTL::e::" +  
					e.toString());
			// Any failure while building, including a missing required field thrown by
			// armaCompania, ends here. The caller gets an empty buffer, so emptiness is the only
			// sign of failure.
			return new StringBuffer();
		}
	}
	
	private StringBuffer armaEncabezado(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO)throws Exception 
	{
		StringBuffer sb = new StringBuffer();
		
		try 
		{
			sb.append("HD04");
			// Takes the last 4 characters of the folio. A folio shorter than 4 characters throws,
			// and solicitudHD then returns an empty buffer.
			sb.append(encabezadoVO.getConFolio().trim().substring(encabezadoVO.getConFolio().length()-4,encabezadoVO.getConFolio().length()));
			sb.append("0004").append("0000");
			if(encabezadoVO.getClaveUsuario()!=null)
			{
				logger.info("clave usuario "+encabezadoVO.getClaveUsuario());
				sb.append("01").append(colocaDos(encabezadoVO.getClaveUsuario().length()));
				sb.append(encabezadoVO.getClaveUsuario());
			}
			else
			{
				// With no user key the field is still written, as 10 spaces, so field 01 is never
				// left out.
				sb.append("01").append(colocaDos("          ".length()));
				sb.append("          ");
			}
			// Only a mask is logged here; the password value itself is never written to the log.
			logger.info("constraseña ****");
			sb.append("02").append(colocaDos(encabezadoVO.getContrasenna().length()));
			sb.append(encabezadoVO.getContrasenna());
			sb.append("03").append(colocaDos(encabezadoVO.getIdioma().length()));
			sb.append(encabezadoVO.getIdioma());
			sb.append("04").append(colocaDos("MX".length()));
			sb.append(mapper.mapper("Nac", "MX", true)+"0000" );
			sb.append("05").append(colocaDos(encabezadoVO.getIdioma().length()));
			sb.append(encabezadoVO.getIdioma());
			sb.append("06").append(colocaDos("1".length()));
			sb.append("1");
			// Tag 07, length 01 and value 4 are written as one fixed literal.
			sb.append("0701").append("4");
			
			sb.append("\r\n");
			
			return sb;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			logger.error(new Date().toString()+"ConvertidorFormatosHD::armaEncabezado::e::" +  
					e.toString());
			throw e;
		}
	}

	private StringBuffer armaCompania(SolicitudVO solicitudVO) throws Exception 
	{
		StringBuffer sb = new StringBuffer();
		try 
		{
			// Same last-4-characters rule as the header folio; a folio under 4 characters throws.
			sb.append("EM04").append(solicitudVO.getFolio().trim().substring(solicitudVO.getFolio().length()-4,solicitudVO.getFolio().length()));
			// Nombre de compañia fijo "001", usado como primera compañia del bloque EM
			sb.append("0003").append("001");
			// RFC
			if (solicitudVO.getRfc()==null) throw new Exception("El campo RFC requerido");
				// RFC is required and checked first. This append is unconditional; the indentation
				// does not mean it depends on the if above.
				sb.append("01").append(colocaDos(solicitudVO.getRfc().length()));
				sb.append(solicitudVO.getRfc());
			// final RFC
			//Nombre del usuario
			if(solicitudVO.getApellPaterno()!=null && solicitudVO.getPrimerNombre()!=null)
			{
				sb.append("02").append(colocaDos(solicitudVO.getPrimerNombre().length()));
				sb.append(solicitudVO.getPrimerNombre());
				if(solicitudVO.getSegundoNombre()!=null)
				{
					sb.append("03").append(colocaDos(solicitudVO.getSegundoNombre().length()));
					sb.append(solicitudVO.getSegundoNombre());
				}
				sb.append("04").append(colocaDos(solicitudVO.getApellPaterno().length()));
				sb.append(solicitudVO.getApellPaterno());
				
				if(solicitudVO.getApellMaterno()==null)
				{
					// This writes the default back into the caller's solicitudVO, so the object
					// keeps "NO PROPORCIONADO" after the call.
					solicitudVO.setApellMaterno("NO PROPORCIONADO");
				}
				sb.append("05").append(colocaDos(solicitudVO.getApellMaterno().length()));
				sb.append(solicitudVO.getApellMaterno());	
			}
			else
			{
				// Only reached when one of the two is null. Paternal surname is checked first, so
				// it is the one reported when both are missing.
				if(solicitudVO.getApellPaterno()==null) throw new Exception("El campo apellido paterno requerido");
				if(solicitudVO.getPrimerNombre()==null) throw new Exception("El campo primer nombre requerido");
			}
			//Final de nombre del usuario

			if(solicitudVO.getDireccion()!=null && solicitudVO.getEstado()!=null && solicitudVO.getCodigo()!=null &&
				solicitudVO.getColonia()!=null && solicitudVO.getCiudad()!=null && solicitudVO.getNac()!=null )
			{
			//Direccion
				String aux=null;
				// An address of 1-40 characters goes in field 06. One of 41-80 is split into 06
				// (first 40) and 07 (the rest); for example, 55 characters become 40 + 15. An
				// empty address or one over 80 writes no address field and raises no error.
				if(solicitudVO.getDireccion().length()>0 && solicitudVO.getDireccion().length()<=40)
				{
					sb.append("06").append(colocaDos(solicitudVO.getDireccion().length()));
					sb.append(solicitudVO.getDireccion());
				}
				else if(solicitudVO.getDireccion().length()>40 && solicitudVO.getDireccion().length()<=80)
				{
					aux=solicitudVO.getDireccion().substring(0,40);
					sb.append("06").append(colocaDos(aux.length()));
					sb.append(aux);
					aux=solicitudVO.getDireccion().substring(40,solicitudVO.getDireccion().length());
					sb.append("07").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			//Final de direccion
	
	//		CodigoPostal
					sb.append("08").append(colocaDos(solicitudVO.getCodigo().length()));
					sb.append(solicitudVO.getCodigo());
	
	//		Colonia
					sb.append("09").append(colocaDos(solicitudVO.getColonia().length()));
					sb.append(solicitudVO.getColonia());
	
	//		Ciudad
					sb.append("10").append(colocaDos(solicitudVO.getCiudad().length()));
					sb.append(solicitudVO.getCiudad());
	
				//	Estado
					aux = mapper.mapper("Edo", solicitudVO.getEstado(), true).toString();
					if(aux!=null)
					{
						sb.append("11").append(colocaDos(aux.length()));
						sb.append(aux);	
					}
					else if(solicitudVO.getOtroPais()!=null)
					{
						sb.append("11").append(colocaDos(solicitudVO.getOtroPais().length()));
						sb.append(solicitudVO.getOtroPais());	
					}
					
				//	Nacionalidad
					if(solicitudVO.getNac()!=null){
						sb.append("12").append(colocaDos(solicitudVO.getNac().length()));
						sb.append(mapper.mapper("Nac", solicitudVO.getNac(), true));
					}	
				//	ningun aviso
					sb.append("1301").append("S");
				//	tipo de solicitud	
					sb.append("1401").append("R");
	
				// The segment's CRLF is written only when every address field is present;
				// otherwise the else branch throws.
				sb.append("\r\n");
			}	
			else
			{
				// Checks run in this order and only the first missing field is reported.
				if(solicitudVO.getDireccion()==null) throw new Exception("El campo direccion(Linea1) requerido");
				if(solicitudVO.getEstado()==null) throw new Exception("El campo estado requerido");
				if(solicitudVO.getCodigo()==null) throw new Exception("El campo codigo postal requerido");
				if(solicitudVO.getColonia()==null) throw new Exception("El campo colonia requerido");
				if(solicitudVO.getCiudad()==null) throw new Exception("El campo ciudad requerido");
				if(solicitudVO.getNac()==null) throw new Exception("El campo Nacionalidad requerido");
			}	
			return sb;
		}
		catch (Exception e) 
		{		
			logger.error(new Date().toString() + "ConvertidorFormatosHD::armaNombre::e::"
					+ e.toString());
			// Rethrown so solicitudHD discards the whole output rather than sending a partial EM
			// segment.
			throw e;
		}
	}

	/**
	 * Builds the PA segment. Requires address, state and postal code, plus at least one of
	 * delegation/municipality or city; otherwise it throws.
	 */
	private StringBuffer armaDireccion(SolicitudVO solicitudVO)
			throws Exception 	 
	{
		StringBuffer sb = new StringBuffer();
		
		try 
		{
			//Se validan campos requeridos
			if(solicitudVO.getDireccion()!=null && solicitudVO.getEstado()!=null
					&& solicitudVO.getCodigo()!=null)
			{
				//Al menos uno de delegacion/municipio o ciudad tiene que ser proporcionado
				if(solicitudVO.getDelegMunic()!=null || solicitudVO.getCiudad()!=null)
				{
					String aux=null;
					//clave de Direccion Separada  
					sb.append("PA");
					//inicio Direccion
					if(solicitudVO.getDireccion().length()>0 && solicitudVO.getDireccion().length()<=40)
					{
						// The first address line has no subtag: PA is followed directly by the
						// length and the text. Only the continuation line gets tag 00. For
						// example, 55 characters become PA + colocaDos(40) + 40 characters + 00 +
						// colocaDos(15) + 15 characters.
						sb.append(colocaDos(solicitudVO.getDireccion().length()));
						sb.append(solicitudVO.getDireccion());
					}
					else if(solicitudVO.getDireccion().length()>40 && solicitudVO.getDireccion().length()<=80)
					{
						aux=solicitudVO.getDireccion().substring(0,40);
						sb.append(colocaDos(aux.length()));
						sb.append(aux);
						aux=solicitudVO.getDireccion().substring(40,solicitudVO.getDireccion().length());
						sb.append("00").append(colocaDos(aux.length()));
						sb.append(aux);
					}
					//final Direccion
					
					//Colonia
					if(solicitudVO.getColonia()!=null){
						sb.append("01").append(colocaDos(solicitudVO.getColonia().length()));
						sb.append(solicitudVO.getColonia());
					}
					
					
					//DelegMunic
				    if(solicitudVO.getDelegMunic()!=null){
				    	sb.append("02").append(colocaDos(solicitudVO.getDelegMunic().length()));
						sb.append(solicitudVO.getDelegMunic());
				    }
				    
				    //Ciudad
				    if(solicitudVO.getCiudad()!=null){
				    	sb.append("03").append(colocaDos(solicitudVO.getCiudad().length()));
				    	sb.append(solicitudVO.getCiudad());
				    }
				    
					//Estado
				    if(solicitudVO.getEstado()!=null)
					{
				    	aux = mapper.mapper("Edo", solicitudVO.getEstado(), true).toString();
						if(aux!=null)
						{
							sb.append("04").append(colocaDos(aux.length()));
							sb.append(aux);
						}
					}
					
					//Codigo
					sb.append("05").append(colocaDos(solicitudVO.getCodigo().length()));
					sb.append(solicitudVO.getCodigo());
					
					//FechaRes
					if(solicitudVO.getFechaResidencia()!=null){
						aux= formatoFecha(solicitudVO.getFechaResidencia()).toString();
						sb.append("06").append(colocaDos(aux.length()));
						sb.append(aux);
					}
					
					//NumTeléfono
					if(solicitudVO.getNumTelefono()!=null){
						sb.append("07").append(colocaDos(solicitudVO.getNumTelefono().length()));
						sb.append(solicitudVO.getNumTelefono());
					}
					
					//NumExtension
					if(solicitudVO.getNumExtension()!=null){
						sb.append("08").append(colocaDos(solicitudVO.getNumExtension().length()));
						sb.append(solicitudVO.getNumExtension());
					}
					
					//NumFax
					if(solicitudVO.getNumFax()!=null){
						sb.append("09").append(colocaDos(solicitudVO.getNumFax().length()));
						sb.append(solicitudVO.getNumFax());
					}
					
					//TipoDomicilio
					if(solicitudVO.getTipoDomicilio()!=null && !solicitudVO.getTipoDomicilio().trim().equals("ND"))
					{
						aux= mapper.mapper("TDom",solicitudVO.getTipoDomicilio().toString(),true);
						// se agrega solo si el tipo de domicilio tiene un valor mapeado
						if(aux!=null){
							sb.append("10").append(colocaDos(aux.length()));
							sb.append(aux);
						}
					}
					
					//Indicador de domicilio
					if(solicitudVO.getIndicadorDomicilio()!=null){
						aux = mapper.mapper("TAsent", solicitudVO.getIndicadorDomicilio().toString(), true);
						// se agrega solo si el indicador de domicilio tiene un valor mapeado
						if(aux!=null)
						{
							sb.append("11").append(colocaDos(aux.length()));
							sb.append(aux);
						}						
					}
				}
				else throw new Exception("Alguno del Nombre de delegacion/municipio o Nombre de la ciudad deben " +
						"ser especificados");
				
			}
			else 
			{
				if(solicitudVO.getDireccion()==null ) throw new Exception("El campo direccion(Linea1) requerido");
				if(solicitudVO.getEstado()==null ) throw new Exception("El campo estado requerido");
				if(solicitudVO.getCodigo()==null )	throw new Exception("El campo codigo postal requerido");
			}
						
			return sb;
		} 
		catch (Exception e) 
		{
			
			logger.error(new Date().toString()+ "ConvertidorFormatosHD::armaDireccion::e::"+ e.toString());
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Builds the PE segment. Every exception, including the currency check below, is logged and
	 * turned into an empty buffer, so bad employment data drops the block instead of failing the
	 * request.
	 */
	private StringBuffer armaEmpleo(SolicitudVO solicitudVO)throws Exception 
	{
		StringBuffer sb = new StringBuffer();	
		StringBuffer patronEmpresa = null;
		
		try 
		{	
			//	Si el campo moneda es proporcionado el salario y la base del tiempo deben
			// ser proporcionados, de otra forma no tendria sentido reportar un campo de moneda.
			
			if(solicitudVO.getCveUnidadMonetaria()!=null)
			{
				// A currency key without both salary and salary base is rejected.
				if(solicitudVO.getSueldo()==null || solicitudVO.getCveSalarioBase()==null)
				{
					throw new Exception("Si la clave de moneda para salario es proporcionada " +
							"el salario y la base salarial de tiempo son obligatorios");
				}
					
				
			}
			
			// La direccion y el telefono de la empresa nulos se toman como vacios
			
			if( solicitudVO.getDireccionEmp()==null  ) solicitudVO.setDireccionEmp("");
			if( solicitudVO.getNumTelefonoEmp()==null ) solicitudVO.setNumTelefonoEmp("");
			
			// The employer name is prepared only when an address or phone is present. An empty
			// name becomes "NO PROPORCIONADO", and one of 40 or more characters is cut to its
			// first 40.
			if(solicitudVO.getDireccionEmp().length()>0 || solicitudVO.getNumTelefonoEmp().length()>0 )
			{
				//	Patron--nombre de la empresa
				if(solicitudVO.getNombreEmpresa()!=null)	
				{
					
					if(solicitudVO.getNombreEmpresa().length()<=0)	
					{	
						patronEmpresa =new StringBuffer("NO PROPORCIONADO");	
					}
					else 
						if (solicitudVO.getNombreEmpresa().length()>=40)
							patronEmpresa = new StringBuffer((solicitudVO.getNombreEmpresa()).substring(0,40));
						else
						{
							patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa());
						}
				}
				else
				{
					patronEmpresa =new StringBuffer("NO PROPORCIONADO");	
				}
					
			}
				
			
			// Si ningun dato del bloque de empleo esta disponible no se arma el bloque
			 if(solicitudVO.getDireccionEmp()==null && solicitudVO.getColoniaEmp()==null && solicitudVO.getDelegMunicEmp()==null 
				&& solicitudVO.getCiudadEmp()==null && solicitudVO.getEstadoEmp()==null && solicitudVO.getCodigoEmp()==null 
				&& solicitudVO.getNumTelefonoEmp()==null && solicitudVO.getPuesto()==null && solicitudVO.getFechaContratacion()==null 
				&& solicitudVO.getCveUnidadMonetaria()==null && solicitudVO.getSueldo()==null && solicitudVO.getCveSalarioBase()==null 
				&& solicitudVO.getCveEmpleado()==null && solicitudVO.getFechaUltDia()==null && solicitudVO.getNombreEmpresa()==null)
			 {
				return new StringBuffer();
			 }
			
			//	Inicia con clave de PE--> empresas
			sb.append("PE"); 
			
			//	Patron--nombre de la empresa
			if(patronEmpresa!=null)
			{
				if( patronEmpresa.length()>0 && patronEmpresa.length()<=40 )
				{
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);			
				}
				else
				{
					if(patronEmpresa.toString().trim().length()==0)
					{
						patronEmpresa =new StringBuffer("NO PROPORCIONADO");	
						sb.append(colocaDos(patronEmpresa.length()));
						sb.append(patronEmpresa);
					}
				}
			}		
			else{
				
					patronEmpresa =new StringBuffer("NO PROPORCIONADO");	
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);
				
			}
			//	Dirección
			if(solicitudVO.getDireccionEmp()!=null)
			{
				if(solicitudVO.getDireccionEmp().length()>0)
				{
					// Over 40 characters splits into 00 (first 40) and 01 (the rest). Unlike the
					// home address, there is no upper limit here.
					if(solicitudVO.getDireccionEmp().length()>40) 
					{
						String aux = solicitudVO.getDireccionEmp().substring(0,40);
						sb.append("00").append(colocaDos(aux.length()));
						sb.append(aux);
						aux = solicitudVO.getDireccionEmp().substring(40,solicitudVO.getDireccionEmp().length());
						sb.append("01").append(colocaDos(aux.length()));
						sb.append(aux);
					} 
					else 
					{
						String aux = solicitudVO.getDireccionEmp();
						sb.append("00").append(colocaDos(aux.length()));
						sb.append(aux);
					}
				}
			}
			
			//	Colonia
			if(solicitudVO.getColoniaEmp()!=null)
			{
				sb.append("02").append(colocaDos(solicitudVO.getColoniaEmp().length()));
				sb.append(solicitudVO.getColoniaEmp());
			}
				
		
			//	DelegMunicEmp
			if(solicitudVO.getDelegMunicEmp()!=null)
			{
				sb.append("03").append(colocaDos(solicitudVO.getDelegMunicEmp().length()));
				sb.append(solicitudVO.getDelegMunicEmp());
			}
				
			//	CiudadEmp
			if(solicitudVO.getCiudadEmp()!=null)
			{
				sb.append("04").append(colocaDos(solicitudVO.getCiudadEmp().length()));
		 		sb.append(solicitudVO.getCiudadEmp());	
			}
				
			//	EstadoEmp
			if(solicitudVO.getEstadoEmp()!=null)
			{
				String aux = mapper.mapper("Edo", solicitudVO.getEstadoEmp(), true);
		 		if(aux!=null) {
					sb.append("05").append(colocaDos(aux.length()));
		 			sb.append(aux);
		 		}
				
			}
			
			//	CodigoEmp	longitud debe ser de 5
			if( solicitudVO.getCodigoEmp()!=null && solicitudVO.getCodigoEmp().trim().length() == 5 
					&& solicitudVO.getCodigoEmp().length()==5  )
			{
				sb.append("06").append(colocaDos(solicitudVO.getCodigoEmp().length()));
		 		sb.append(solicitudVO.getCodigoEmp());
			}
				
			//	NumTelefonoEmp
			if(solicitudVO.getNumTelefonoEmp()!=null && solicitudVO.getNumTelefonoEmp().length()>0)
			{
				sb.append("07").append(colocaDos(solicitudVO.getNumTelefonoEmp().length()));
		 		sb.append(solicitudVO.getNumTelefonoEmp());
			}
				
			//	NumExtensionEmp
			if(solicitudVO.getNumExtensionEmp()!=null && solicitudVO.getNumExtensionEmp().length()>0)
			{
				sb.append("08").append(colocaDos(solicitudVO.getNumExtensionEmp().length()));
		 		sb.append(solicitudVO.getNumExtensionEmp());
			}
			
			//	NumFaxEmp
			if(solicitudVO.getNumFaxEmp()!=null && solicitudVO.getNumFaxEmp().length()>0)
			{
				sb.append("09").append(colocaDos(solicitudVO.getNumFaxEmp().length()));
		 		sb.append(solicitudVO.getNumFaxEmp());
			}
			
			//	Puesto
			if(solicitudVO.getPuesto()!=null && solicitudVO.getPuesto().length()>0)
			{
				sb.append("10").append(colocaDos(solicitudVO.getPuesto().length()));
		 		sb.append(solicitudVO.getPuesto());
			}
			
			//	FechaContratacion
			if(solicitudVO.getFechaContratacion()!=null)
			{
				String aux=formatoFecha(solicitudVO.getFechaContratacion()).toString();
				sb.append("11").append(colocaDos(aux.length()));
		 		sb.append(aux);
			}
			
			//	CveUnidadMonetaria
			if(solicitudVO.getCveUnidadMonetaria()!=null)
			{
				String aux=mapper.mapper("Nac",solicitudVO.getCveUnidadMonetaria(),true);
				if(aux!=null)
				{
					sb.append("12").append(colocaDos(aux.length()));
			 		sb.append(aux);
				}
			}
				
			//	Sueldo
			if(solicitudVO.getSueldo()!=null)
			{
				// The length is taken from the salary's toString(), the same text that append
				// writes.
				sb.append("13").append(colocaDos(solicitudVO.getSueldo().toString().length()));
		 		sb.append(solicitudVO.getSueldo());
			}
				
			//	CveSalarioBase
			if(solicitudVO.getCveSalarioBase()!=null && solicitudVO.getCveSalarioBase().length()>0)
			{
				sb.append("14").append(colocaDos(solicitudVO.getCveSalarioBase().toString().length()));
		 		sb.append(solicitudVO.getCveSalarioBase().toString());
			}
				
			//	CveEmpleado
			if(solicitudVO.getCveEmpleado()!=null && solicitudVO.getCveEmpleado().length()>0)
			{
				sb.append("15").append(colocaDos(solicitudVO.getCveEmpleado().length()));
		 		sb.append(solicitudVO.getCveEmpleado());
			}
				
			//	FechaUltDia
			if(solicitudVO.getFechaUltDia()!=null)
			{
				String aux = formatoFecha(solicitudVO.getFechaUltDia()).toString();
				sb.append("16").append(colocaDos(aux.length()));
		 		sb.append(aux);
			}
				
			return sb;
		} 
		catch (Exception e) 
		{
			logger.error(new Date().toString()+"ConvertidorFormatosHD::armaEmpleo::e::"+ e.toString());
			return new StringBuffer();
		}		
	}

	/**
	 * Builds the PI segment. It returns an empty buffer when number, grantor name and grantor key
	 * are all null, and also on any exception, including a null cuentaVO.
	 */
	private StringBuffer armaCuentas(CuentaVO cuentaVO) 
	{
		StringBuffer sb = new StringBuffer();
		
		try 
		{
			if(cuentaVO.getNoCuenta()!=null || cuentaVO.getNombreOtorgante()!=null ||
				cuentaVO.getClaveOtorgante()!=null )
			{
			}
			else
			{
				return new StringBuffer();
			}
				
			
			//Clave de información mayor
			sb.append("PI");
			
			//numero de cuenta
			if(cuentaVO.getNoCuenta()!=null && cuentaVO.getNoCuenta().trim().length()>0)
			{
					// The account number has no subtag: PI is followed directly by its length and
					// value. Values that are only whitespace are skipped here and in the fields
					// below.
					sb.append(colocaDos(cuentaVO.getNoCuenta().length()));
					sb.append(cuentaVO.getNoCuenta());
			}
				
			
			//clave otorgante
			if(cuentaVO.getClaveOtorgante()!=null && cuentaVO.getClaveOtorgante().trim().length()>0)
			{
				sb.append("00").append(colocaDos(cuentaVO.getClaveOtorgante().length()));
				sb.append(cuentaVO.getClaveOtorgante());
			}
				
			
			//nombre otorgante
			if(cuentaVO.getNombreOtorgante()!=null && cuentaVO.getNombreOtorgante().trim().length()>0)
			{
				sb.append("01").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
				sb.append(cuentaVO.getNombreOtorgante());
			}
				
			
			return sb;
		} 
		catch (Exception e) 
		{		
			logger.error(new Date().toString()+"ConvertidorFormatosHD::armaCuentas::e::"+ e.toString());
			return new StringBuffer();
		}		
	}
	
	
}
