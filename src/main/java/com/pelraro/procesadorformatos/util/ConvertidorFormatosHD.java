package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Calendar;
import java.util.GregorianCalendar;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.util.mapeador.xml.Autenticacion;
import com.pelraro.procesadorformatos.util.mapeador.xml.Consulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.DetalleConsulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.Domicilio;
import com.pelraro.procesadorformatos.util.mapeador.xml.Empleo;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.util.mapeador.xml.Persona;
import com.pelraro.procesadorformatos.vo.BioEvidenciaVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.pelraro.procesadorformatos.vo.ErrorRespuestaVO;
import com.pelraro.procesadorformatos.vo.BioStatusVO;

/**
 * Builds the HD-format text from a header and request VOs. Each field is written as a
 * two-character tag, the value's length passed through colocaDos, then the value itself. Segments
 * end with CRLF.
 */
public class ConvertidorFormatosHD 
{
	
	/**
	 * Atributos
	 *
	 * Mapeador para obtener el valor correspondiente a cada codigo
	 *
	 * Used to translate state and country values. It must be set before desentramaCompania runs.
	 *
	 * Mapeador para transformar cadenas con formatos determinados
	 */
	private Mapeador mapper;
	/**
	 * Journal para escribir la informacion de errores al fin del proceso
	 *
	 * Shared error record that collects entries and counters across segments. It must be set
	 * before parsing.
	 *
	 * Shared error record. Its counters carry over between calls and set the five-error limit for
	 * every section.
	 *
	 * Read by errorUsuario and errorAutentificacion. It must be set before either errorINTL
	 * overload is called, or a NullPointerException is thrown.
	 */
	private ErrorVO errorVO;
	/**
	 * The logger is looked up by this literal name, not by the class object.
	 *
	 * Logger de la clase
	 *
	 * Instancia de la bitacora
	 *
	 * Objeto para loguear eventos
	 *
	 * Objeto para el manejo del log
	 */
	private static Logger logger = Logger
												.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Tipo de producto
	 */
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
			
			String direccionEmp = solicitudVO.getDireccionEmp()==null ? "" : solicitudVO.getDireccionEmp();
			String numTelefonoEmp = solicitudVO.getNumTelefonoEmp()==null ? "" : solicitudVO.getNumTelefonoEmp();
			
			// The employer name is prepared only when an address or phone is present. An empty
			// name becomes "NO PROPORCIONADO", and one of 40 or more characters is cut to its
			// first 40.
			if(direccionEmp.length()>0 || numTelefonoEmp.length()>0 )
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

	/**
	 * Builds the authentication, header, name, address, employment, account and
	 * closing sections of the HD response.
	 */

	//------------------------------------------------------------------------
	private StringBuffer armaAutenticacion(SolicitudVO solicitudVO){
		StringBuffer sb = new StringBuffer();
		try{
			// If all five fields are null, there is no authentication section. If only some are
			// set, the exception below is caught here, so the result is the same empty buffer.
			if(solicitudVO.getTipoSalida() == null && solicitudVO.getRefOperador() == null &&
			   solicitudVO.getCuentaConTDC() == null &&	solicitudVO.getCreditoHipotecario() == null &&
			   solicitudVO.getCreditoAutomotriz() == null){
				return new StringBuffer();
			}
			if(solicitudVO.getTipoSalida() != null && solicitudVO.getRefOperador() != null &&
			   solicitudVO.getCuentaConTDC() != null &&	solicitudVO.getCreditoHipotecario() != null &&
			   solicitudVO.getCreditoAutomotriz() != null){
						
					    sb.append("AU03RCN");
				        sb.append("00").append(colocaDos(solicitudVO.getTipoSalida().toString().length()));
				        sb.append(solicitudVO.getTipoSalida().toString());
				        sb.append("01").append(colocaDos(solicitudVO.getRefOperador().length()));
				        sb.append(solicitudVO.getRefOperador());
				        sb.append("02").append(colocaDos(solicitudVO.getCuentaConTDC().length())); 
				        sb.append(solicitudVO.getCuentaConTDC());
				        // The four digits are sent only when the card flag is exactly "V".
				        // getCuatroDigitos must then be non-null, or the section comes back empty.
				        if(solicitudVO.getCuentaConTDC().compareTo("V") == 0){//Envia los 4 digitos si tiene tarjeta de credito
				        	sb.append( "04").append(colocaDos(solicitudVO.getCuatroDigitos().length()));
				        	sb.append(solicitudVO.getCuatroDigitos());
				            }//fin if
				        sb.append("07").append(colocaDos(solicitudVO.getCreditoHipotecario().length()));//Credito hipotecario
				        sb.append(solicitudVO.getCreditoHipotecario());
				        sb.append("11").append(colocaDos(solicitudVO.getCreditoAutomotriz().length()));//Credito automovil
				        sb.append(solicitudVO.getCreditoAutomotriz());
			}else{
					throw new Exception("Todos los campos son obligatorios");
			}
			return sb;	
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::armaAutenticacion::e::" + e.toString());
			return new StringBuffer();
		}	
	}//FIN armaAutenticacion
	//-----------------------------------------------------------------------
	//metodo que arma la seccion fin de la respuesta HD
	private StringBuffer armaFin(EncabezadoVO encabezadoVO){
		StringBuffer sb = new StringBuffer();
		sb.append("CI04");
		// This takes the last four characters of the folio, so "0012345678" gives "CI045678"
		// followed by CRLF. A folio shorter than four characters throws, and nothing here catches
		// it.
		sb.append(encabezadoVO.getConFolio().trim().substring(encabezadoVO.getConFolio().length() - 4,encabezadoVO.getConFolio().length()));
		sb.append("\r\n");
		return sb;
	}//fin armaFin
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de HD
	public StringBuffer respuestaINTLHD(EncabezadoVO encabezadoVO,SolicitudVO[] solicitudVO
										,CuentaVO[]cuentaVO,ResumenVO resumenVO
										,boolean encontrado,int iTipoProd){
		// This is instance state, set again on every call.
		this.tipoProd = iTipoProd;
		encabezadoVO = (EncabezadoVO)preparaObjeto(encabezadoVO,false);
		// The array must hold at least four entries; these calls sit outside the try, so a shorter
		// array throws to the caller instead of producing an empty response.
		for(int i = 0; i < 4; i++) solicitudVO[i] = (SolicitudVO)preparaObjeto(solicitudVO[i],false);
		for(int i = 0; cuentaVO != null &&  i < cuentaVO.length; i++) cuentaVO[i] = (CuentaVO)preparaObjeto(cuentaVO[i],false);
		resumenVO = (ResumenVO)preparaObjeto(resumenVO,false);
		try{
			StringBuffer sbINTL = new StringBuffer();
			// Errors from the header or name section are rethrown and end up in the outer catch,
			// so the caller gets an empty buffer. Address, employment, account and score failures
			// only drop that one segment.
			sbINTL.append(respuestaEncabezado(encabezadoVO,encontrado));
			sbINTL.append(respuestaNombre(solicitudVO[0]));
			// This emits at most three addresses and stops at the first request without address
			// data, even if a later one has it.
			for(int i = 0; i < 3 && solicitudVO[i].getDatosDireccion(); i++){
				try{
					sbINTL.append(respuestaDireccion(solicitudVO[i]));
				}catch(Exception e){
					logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTLHD::respuestaDireccion::e::" + e.toString());
					e.printStackTrace();
				}
			}//fin for
			// This emits at most two employments and stops at the first request without employment
			// data.
			for(int i = 0; i < 2 && solicitudVO[i].getDatosEmpleo(); i++){
				try{
					sbINTL.append(respuestaEmpleo(solicitudVO[i]));
				}catch(Exception e){
					logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::respuestaEmpleo::e::" + e.toString());
				}
			}//fin for
			// Accounts and consumer declarations are written only when the consumer was found. In
			// that case cuentaVO must not be null.
			if(encontrado){
				for(int i = 0; i < cuentaVO.length; i++){
					try{
						sbINTL.append(respuestaCuenta(cuentaVO[i]));
					}catch(Exception e){
						logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::respuestaCuenta::e::" + e.toString());
					}
				}
			}
			if(encontrado){
				try{
					sbINTL.append(respuestaDeclaracionesConsumidor(resumenVO));
				}catch(Exception e){logger.error(new Date().toString() + "ConvertidorFormatosHDrespuestaINTL::respuestaDeclaracionesConsumidor::e::" + e.toString());}
			}
			// One score segment is appended per entry in getScores(). A null or empty array adds
			// nothing.
			if(resumenVO.getScores() != null && resumenVO.getScores().length > 0){
				for(int k = 0; k < resumenVO.getScores().length; k++){
					try{
						sbINTL.append(respuestaScore(resumenVO));
					}catch(Exception e){
						logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::respuestaScore::e::" + e.toString());
					}
				}
			}
			// This must stay after every other section because respuestaFin is handed the buffer
			// built so far.
			sbINTL.append(respuestaFin(sbINTL,resumenVO));
			// The whole response is upper-cased only after assembly, so lowercase text from the
			// mapper or the value objects is sent in uppercase.
			sbINTL = new StringBuffer(sbINTL.toString().toUpperCase());
			return sbINTL;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaINTL::e::" + e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}//FIN respuestaINTLHD
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de Encabezado
	private StringBuffer respuestaEncabezado(EncabezadoVO encabezadoVO, boolean encontrado) throws Exception{
		StringBuffer sb = new StringBuffer();
		try{
			sb.append("HD04");
			// Takes the last 4 characters of the folio, as the request header does, so
			// "0012345678" gives "5678". It needs at least four characters.
			sb.append(encabezadoVO.getConFolio().trim().substring(encabezadoVO.getConFolio().length()-4,encabezadoVO.getConFolio().length()));
			//rellena con espacios hasta completar 25 posiciones
			sb.append(encabezadoVO.getNumeroReferencia().trim());
			int lenr = encabezadoVO.getNumeroReferencia().trim().length();
			for(int r = lenr; r< 25; r++)
				sb.append(" ");
			if("MX".length() != 2 || "0000".length() != 4 )
				throw new Exception("Longitud de la clave pais o identificador de buro no valida");
			sb.append("MX").append("0000");
			// The user key is copied only when it is exactly ten characters long. Otherwise ten
			// blanks keep the field width fixed.
			if(encabezadoVO.getClaveUsuario() != null){
				if(encabezadoVO.getClaveUsuario().length() == 10)
					sb.append(encabezadoVO.getClaveUsuario());
				else
					sb.append("          ");	
			}else
				sb.append("          ");
			if(encontrado)
				sb.append("1");
			else
				sb.append("0");
			// A null return key becomes one blank. Any length other than one throws, and the throw
			// empties the whole response.
			if(encabezadoVO.getClaveRetorno() != null)
				if(encabezadoVO.getClaveRetorno().length() == 1)
					sb.append(encabezadoVO.getClaveRetorno());
				else
					throw new Exception("Clave de retorno para el consumidor secundario no valida");	
			else
				sb.append(" ");
			return sb;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaEncabezado::e::" + e.toString());
			throw e;
		}
	}//FIN respuestaEncabezado
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de datos generales HD
	private StringBuffer respuestaNombre(SolicitudVO solicitudVO) throws Exception{
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try{
			sb.append(armaCompania(solicitudVO));
			// Date segments hard-code the length 08, so formatoFecha is expected to give eight
			// characters.
			if(solicitudVO.getFechaRecepcionDatosDep() != null){
				aux = formatoFecha(solicitudVO.getFechaRecepcionDatosDep()).toString();
				sb.append("1908").append(aux); 
			}
			if(solicitudVO.getFechaDefuncion() != null){
				aux = formatoFecha(solicitudVO.getFechaDefuncion()).toString();
				sb.append("2008").append(aux); 
			}
			return sb;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaNombre::e::" + e.toString());
			throw e;
		}
	}//FIN respuestaNombre
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de las direcciones
	private StringBuffer respuestaDireccion(SolicitudVO solicitudVO) throws Exception{
		StringBuffer sb = new StringBuffer();
		try{
			sb.append(armaDireccion(solicitudVO));
			if( solicitudVO.getFechaReporteDomicilio() != null){
				String aux = formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
				sb.append("1208").append(aux);  
			}
			return sb;
		}catch(Exception e){
			// Address errors are rethrown, but respuestaINTLHD catches them for each address.
			e.printStackTrace();
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaDireccion::e::" + e.toString());
			throw e;
		}
	}//FIN respuestaDireccion
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de los empleos
	private StringBuffer respuestaEmpleo(SolicitudVO solicitudVO){
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try{
			sb.append(armaEmpleo(solicitudVO));
			if(solicitudVO.getFechaRegistroEmp() != null){
				aux = formatoFecha(solicitudVO.getFechaRegistroEmp()).toString();
				sb.append("1708").append(aux);  
			}
			if(solicitudVO.getFechaVerifEmp() != null){
				aux = formatoFecha(solicitudVO.getFechaVerifEmp()).toString();
				sb.append("1808").append(aux);  
			}
			if(solicitudVO.getModoVerificacion() != null)sb.append("1901").append(solicitudVO.getModoVerificacion());
			return sb;
		}catch(Exception e){
			// Employment errors are swallowed here, so the segment is left out instead of stopping
			// the loop.
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaEmpleo::e::" + e.toString());
			return new StringBuffer();
		}
	}//FIN respuestaEmpleo
	//------------------------------------------------------------------------
	//metodo que arma la respuesta de los creditos
	private StringBuffer respuestaCuenta(CuentaVO cuentaVO){
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try{
			sb.append("TL");
			if(cuentaVO.getFechaActualizacion() != null){ 
				aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();
				sb.append(colocaDos(aux.length())).append(aux);
			}
			// The disputed-record field is written only for positive values.
			if(cuentaVO.getRegImpugnado() > 0) 				sb.append("00").append(colocaDos(String.valueOf(cuentaVO.getRegImpugnado()).length())).append(cuentaVO.getRegImpugnado());
			if(cuentaVO.getClaveOtorgante() != null){
				// A grantor key of 1 to 10 characters is sent with its own length. A null, empty
				// or longer key becomes tag 01, length 10 and ten blanks, so the field is always
				// present.
				if((cuentaVO.getClaveOtorgante().length() > 0 && cuentaVO.getClaveOtorgante().length() <=10)) {
				sb.append("01").append(colocaDos(cuentaVO.getClaveOtorgante().length())).append(cuentaVO.getClaveOtorgante());
			} else {
				sb.append("0110          ");
			}
			} else {
				sb.append("0110          ");
			}
			
			if(cuentaVO.getNombreOtorgante() != null) sb.append("02").append(colocaDos(cuentaVO.getNombreOtorgante().length())).append(cuentaVO.getNombreOtorgante());
			if(cuentaVO.getNumTelOtorgante() != null) sb.append("03").append(colocaDos(cuentaVO.getNumTelOtorgante().length())).append(cuentaVO.getNumTelOtorgante());
			if(cuentaVO.getNoCuenta() != null){ 
				sb.append("04").append(colocaDos(cuentaVO.getNoCuenta().length())).append(cuentaVO.getNoCuenta());
			}
			if(cuentaVO.getCveTipoResp() != null){
				aux = mapper.mapper("TResp",cuentaVO.getCveTipoResp().toString(),true);
				// A null from the mapper drops the field, and the responsibility type is also left
				// out when usuarioBuro is true.
				if(aux != null && !usuarioBuro) sb.append("05").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getTipoCta() != null){
				aux = mapper.mapper("TCuen",cuentaVO.getTipoCta().toString(),true);
				if(aux != null) sb.append("06").append(colocaDos(aux.length())).append(aux);
			}
			// Contract and currency codes use a fixed length 02, so the mapped code is expected to
			// be two characters.
			if(cuentaVO.getCveContrato() != null)
				sb.append("0702").append(mapper.mapper("TCont",cuentaVO.getCveContrato().toString(),true));
			if(cuentaVO.getClaveUnidadMonetaria() != null)
				sb.append("0802").append(mapper.mapper("Nac",cuentaVO.getClaveUnidadMonetaria(),true));
			// Amounts are sent only from 0 to 999999999, so the length stays within nine digits
			// and negative values leave the field out. For example, 4500 has length 4.
			if(cuentaVO.getValorActivo() >= 0L && cuentaVO.getValorActivo() <= 999999999L && !usuarioBuro){
				sb.append("09").append(colocaDos((""+cuentaVO.getValorActivo()).length())).append(cuentaVO.getValorActivo());
			}
			// Counts are limited to 0 to 9999, at most four digits.
			if(cuentaVO.getNumPagos() >= 0L && cuentaVO.getNumPagos() <= 9999L){
				sb.append("10").append(colocaDos((""+cuentaVO.getNumPagos()).length())).append(cuentaVO.getNumPagos());
			}
			if(cuentaVO.getFrecPagos() != null){
				aux = mapper.mapper("FPago",cuentaVO.getFrecPagos(),true);
				if(aux != null) sb.append("11").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getMontoPagar() >= 0L && cuentaVO.getMontoPagar() <= 999999999L){
				sb.append("12").append(colocaDos((""+cuentaVO.getMontoPagar()).length())).append(cuentaVO.getMontoPagar());
			}
			if(cuentaVO.getFechaApertura() != null){ 
				aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
				sb.append("13").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaUltimoPago() != null){ 
				aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
				sb.append("14").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaUltimaCompra() != null){ 
				aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
				sb.append("15").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaCierreCta() != null){ 
				aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
				sb.append("16").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaRep() != null){ 
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				sb.append("17").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getModoReportar() != null) sb.append("18").append(colocaDos(cuentaVO.getModoReportar().toString().length())).append(cuentaVO.getModoReportar().toString());		
			if(cuentaVO.getFechaUltCeros() != null){
				aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
				sb.append("19").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getGarantia() != null) sb.append("20").append(colocaDos(cuentaVO.getGarantia().length())).append(cuentaVO.getGarantia());
			if(cuentaVO.getCreditoMaximo() >= 0L && cuentaVO.getCreditoMaximo() <= 999999999L){
				sb.append("21").append(colocaDos((""+cuentaVO.getCreditoMaximo()).length())).append(cuentaVO.getCreditoMaximo());
			}
			if(cuentaVO.getSaldoActual() >= 0L && cuentaVO.getSaldoActual() <= 999999999L){
				sb.append("22").append(colocaDos((""+cuentaVO.getSaldoActual()).length())).append(cuentaVO.getSaldoActual());
			}
			if(cuentaVO.getLimiteCredito() >= 0L && cuentaVO.getLimiteCredito() <= 999999999L){
				sb.append("23").append(colocaDos((""+cuentaVO.getLimiteCredito()).length())).append(cuentaVO.getLimiteCredito());
			}
			if(cuentaVO.getSaldoVencido() >= 0L && cuentaVO.getSaldoVencido() <= 999999999L){
				sb.append("24").append(colocaDos((""+cuentaVO.getSaldoVencido()).length())).append(cuentaVO.getSaldoVencido());
			}
			if(cuentaVO.getNumPagosVencidos() >= 0L && cuentaVO.getNumPagosVencidos() <= 9999L && !usuarioBuro){
				sb.append("25").append(colocaDos((""+cuentaVO.getNumPagosVencidos()).length())).append(cuentaVO.getNumPagosVencidos());
			}
			if(cuentaVO.getFormaPagos() != null){
				// A one-character payment form is left-padded with a zero, so "1" becomes "01".
				// Longer values go out unchanged under the fixed length 02.
				aux = cuentaVO.getFormaPagos().length() == 1?"0"+cuentaVO.getFormaPagos():cuentaVO.getFormaPagos();
				sb.append("2602").append(aux);
			}
			if(cuentaVO.getFormaPagoHist() != null) sb.append("27").append(colocaDos(cuentaVO.getFormaPagoHist().toString().length())).append(cuentaVO.getFormaPagoHist().toString());		
			if(cuentaVO.getFechaRecHistPago() != null){
				aux = formatoFecha(cuentaVO.getFechaRecHistPago()).toString();
				sb.append("28").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getFechaAntiguaHistPago() != null){
				aux = formatoFecha(cuentaVO.getFechaAntiguaHistPago()).toString();
				sb.append("29").append(colocaDos(aux.length())).append(aux);
			}
			if(cuentaVO.getCveobservacion() != null){
				logger.debug("--- convertidor mapeo cveObs 1: ");
				// The observation is sent only when it is non-blank and its mapped code is neither
				// "01" nor empty.
				if(!cuentaVO.getCveobservacion().trim().equals("")&&
						!mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("01")&&
						!mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals(""))
				  {
				    logger.debug("--- convertidor mapeo cveObs 2: cuentaVO.getCveobservacion() " + cuentaVO.getCveobservacion());
					logger.debug("--- cveObs 3: " + mapper.mapper("CObs",cuentaVO.getCveobservacion(),true));
					sb.append("3002"); sb.append(mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true));
				}

			}
			// Zero is a valid value for this field. Its range tops out at 999, three digits.
			if(cuentaVO.getTotalPagoRep() >= 0L && cuentaVO.getTotalPagoRep() <= 999L && !usuarioBuro){
				sb.append("31").append(colocaDos((""+cuentaVO.getTotalPagoRep()).length())).append(cuentaVO.getTotalPagoRep());
			}
			// Unlike the amounts above, these counts skip zero and allow only 1 to 99.
			if(cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99){
				sb.append("32").append(colocaDos((""+cuentaVO.getTotalPagosCalificados2()).length())).append(cuentaVO.getTotalPagosCalificados2());
			}
			if(cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99){
				sb.append("33").append(colocaDos((""+cuentaVO.getTotalPagosCalificados3()).length())).append(cuentaVO.getTotalPagosCalificados3());
			}
			if(cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99){
				sb.append("34").append(colocaDos((""+cuentaVO.getTotalPagosCalificados4()).length())).append(cuentaVO.getTotalPagosCalificados4());
			}
			if(cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99){
				sb.append("35").append(colocaDos((""+cuentaVO.getTotalPagosCalificados5()).length())).append(cuentaVO.getTotalPagosCalificados5());
			}
			// This getter returns a wrapper, hence the null check. Only positive amounts are sent.
			if(cuentaVO.getSaldoVencPeorAtraso() != null && cuentaVO.getSaldoVencPeorAtraso() > 0L && cuentaVO.getSaldoVencPeorAtraso() <= 999999999L){
				sb.append("36").append(colocaDos((""+cuentaVO.getSaldoVencPeorAtraso()).length())).append(cuentaVO.getSaldoVencPeorAtraso());
			}
			if(cuentaVO.getFechaPeorAtraso() != null){
				aux = formatoFecha(cuentaVO.getFechaPeorAtraso()).toString();
				sb.append("3708");
				sb.append(aux);
			}
			// Worst delay is written only for values above 1.
			if(cuentaVO.getPeorAtraso() > 1){
				sb.append("3802");
				sb.append(colocaDos(cuentaVO.getPeorAtraso()));
			}
			if(cuentaVO.getFechaInicioFin() != null){
				aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
				sb.append("4208");
				sb.append(aux);
			}
			return sb;
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::respuestaCuenta::e::" + e.toString());
			return new StringBuffer();
		}
	}//FIN respuestaCuenta
	//-----------------------------------------------------------------------

	/**
	 * Builds the fixed-tag response segments (IQ, RS, HI/HR, CR). Each field is a two-character tag, a
	 * length and the value, and fields are omitted rather than written with an invalid width.
	 */


	// Respuesta Consulta Efectuada
	private StringBuffer
		respuestaCEfectuada(ConsultaEfectuadaVO consultaEfectuadaVO)
		throws Exception {

		String temporal = null;

		StringBuffer sb = new StringBuffer();

		try {
			// The whole IQ segment depends on the registration date. Without it, an empty buffer
			// is returned even when other fields are set.
			if (consultaEfectuadaVO.getFechaRegistro() != null) {
				// Segmento IQ
				sb.append("IQ");
				// Field tags and their lengths are fixed two-digit pairs. "08" here announces the
				// eight characters produced by formatoFecha.
				sb.append("08").append(this.formatoFecha(consultaEfectuadaVO.getFechaRegistro()));
				sb.append("0004");
				sb.append("0000");

				if (consultaEfectuadaVO.getClaveOtorgante() != null)
					sb.append("01100000000000");

				if (consultaEfectuadaVO.getNombreOtorgante() != null) {
					if (consultaEfectuadaVO.getNombreOtorgante().length() > 0 &&
						consultaEfectuadaVO.getNombreOtorgante().length() <= 16) {
						sb.append("02").append(this.colocaDos(consultaEfectuadaVO.getNombreOtorgante().length()));
						sb.append(consultaEfectuadaVO.getNombreOtorgante());
					} else {
						if (consultaEfectuadaVO.getNombreOtorgante().length() > 16) {
							// Names longer than 16 characters are cut to their first 16, with the
							// length fixed at 16. An empty name emits nothing.
							sb.append("0216").append(consultaEfectuadaVO.getNombreOtorgante().substring(0, 16));
						}
					}
				}

				if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
					sb.append("03").append(this.colocaDos(consultaEfectuadaVO.getNumTelOtorgante().length()));
					sb.append(consultaEfectuadaVO.getNumTelOtorgante());
				}

				if (consultaEfectuadaVO.getCveContrato() != null) {
					temporal =
							mapper.mapper("TCont", consultaEfectuadaVO.getCveContrato(),
								true);
					// A mapping that comes back as the text "NULL", in any case, is treated like
					// no mapping and omits field 04.
					if (temporal != null && !temporal.toUpperCase().equals("NULL")) {
						sb.append("0402");
						sb.append(temporal);
					}
				}

				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append("0502");
					sb.append(mapper.mapper("Nac",
							consultaEfectuadaVO.getClaveUnidadMonetaria(), true));
				}

				sb.append("0609");
				// The amount is left-padded with zeros to the 9 digits declared by "0609", so
				// "1500" becomes "000001500". A value longer than 9 characters gets no padding and
				// is appended whole. A null amount throws, and the exception is logged and
				// rethrown.
				for (int i = consultaEfectuadaVO.getImporteContrato().length(); i < 9;
						i++)
					sb.append("0");
				sb.append(consultaEfectuadaVO.getImporteContrato());


				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					sb.append("07").append(this.colocaDos(consultaEfectuadaVO.getCveTipoResp().toString().length()));
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}

				if (consultaEfectuadaVO.getConsNuevo() != null) {
					sb.append("0801");
					sb.append(consultaEfectuadaVO.getConsNuevo());
				}

				//relleno
				sb.append("0925");
				sb.append("0000000000000000000000000");
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaCEfectuada::e::" + e.toString());
		    // Unlike the other builders, this one rethrows after logging, so a failure reaches the
		    // caller instead of yielding an empty buffer.
		    throw e;
		}

		return sb;
	}

	// Respuesta Consulta Resumen
	private StringBuffer
		respuestaResumenReporte(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			if (resumenVO.getFechaIngreso() != null) {
				aux = this.formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);
			}

			// Each counter is emitted only when it fits its declared two-digit width. A negative
			// value, or one above 99, drops the field instead of writing a wrong width. The same
			// rule holds below with 9999 for the four-digit fields.
			if (resumenVO.getNMOP7act() >= 0 && resumenVO.getNMOP7act() <= 99) {
				sb.append("0002").append(this.colocaDos(resumenVO.getNMOP7act()));
			}

			if (resumenVO.getNMOP6act() >= 0 && resumenVO.getNMOP6act() <= 99) {
				sb.append("0102").append(this.colocaDos(resumenVO.getNMOP6act()));
			}

			if (resumenVO.getNMOP5act() >= 0 && resumenVO.getNMOP5act() <= 99) {
				sb.append("0202").append(this.colocaDos(resumenVO.getNMOP5act()));
			}

			if (resumenVO.getNMOP4act() >= 0 && resumenVO.getNMOP4act() <= 99) {
				sb.append("0302").append(this.colocaDos(resumenVO.getNMOP4act()));
			}


			if (resumenVO.getNMOP3act() >= 0 && resumenVO.getNMOP3act() <= 99) {
				sb.append("0402").append(this.colocaDos(resumenVO.getNMOP3act()));
			}

			if (resumenVO.getNMOP2act() >= 0 && resumenVO.getNMOP2act() <= 99) {
				sb.append("0502").append(this.colocaDos(resumenVO.getNMOP2act()));
			}

			if (resumenVO.getNMOP1act() >= 0 && resumenVO.getNMOP1act() <= 99) {
				sb.append("0602").append(this.colocaDos(resumenVO.getNMOP1act()));
			}

			if (resumenVO.getNMOP0act() >= 0 && resumenVO.getNMOP0act() <= 99) {
				sb.append("0702").append(this.colocaDos(resumenVO.getNMOP0act()));
			}

			if (resumenVO.getNMOPURact() >= 0 && resumenVO.getNMOPURact() <= 99) {
				sb.append("0802").append(this.colocaDos(resumenVO.getNMOPURact()));
			}

			//numero cuentas
			if (resumenVO.getNCuentas() >= 0 && resumenVO.getNCuentas() <= 9999) {
				sb.append("0904").append(this.colocaCuatro(resumenVO.getNCuentas()));
			}
			//numero cuentas PFH
			if (resumenVO.getNCuentasPFH() >= 0 &&
				resumenVO.getNCuentasPFH() <= 9999) {
				sb.append("1004").append(this.colocaCuatro(resumenVO.getNCuentasPFH()));
			}
			//numero cuentas RA
			if (resumenVO.getNCuentasRA() >= 0 &&
				resumenVO.getNCuentasRA() <= 9999) {
				sb.append("1104").append(this.colocaCuatro(resumenVO.getNCuentasRA()));
			}
			//numero cuentas cerradas
			if (resumenVO.getNCuentasC() >= 0 && resumenVO.getNCuentasC() <= 9999) {
				sb.append("1204").append(this.colocaCuatro(resumenVO.getNCuentasC()));
			}
			//numero cuentas NA
			if (resumenVO.getNCuentasNA() >= 0 &&
				resumenVO.getNCuentasNA() <= 9999) {
				sb.append("1304").append(this.colocaCuatro(resumenVO.getNCuentasNA()));
			}
			//numero de cuentas CHN
			if (resumenVO.getNCuentasCHN() >= 0 &&
				resumenVO.getNCuentasCHN() <= 9999) {
				sb.append("1404").append(this.colocaCuatro(resumenVO.getNCuentasCHN()));
			}
			//numero de cuentas disputadas
			if (resumenVO.getNCuentasD() >= 0 &&
				resumenVO.getNCuentasD() <= 99) {
				sb.append("1502").append(this.colocaDos(resumenVO.getNCuentasD()));
			}
			//numero de solicitudes ultimos 6 meses
			if (resumenVO.getNSolicitudesU6M() >= 0 &&
				resumenVO.getNSolicitudesU6M() <= 99) {
				sb.append("1602").append(this.colocaDos(resumenVO.getNSolicitudesU6M()));
			}
			//identificador de nueva direccion
			if (resumenVO.getIdNuevaDireccionU60D().length() == 1) {
				sb.append("1701").append(resumenVO.getIdNuevaDireccionU60D());
			}
			//mensaje de alerta
			if (resumenVO.getMensajeAlerta().length() == 5) {
				sb.append("1805").append(resumenVO.getMensajeAlerta());
			}
			//existencia de declaraciones de consumidor
			if (resumenVO.getIdExisDeclaraciones().length() == 1) {
				sb.append("1901").append(resumenVO.getIdExisDeclaraciones());
			}
			//codigo del pais
			sb.append("2002MX");
			//total del credito maximo
			if (resumenVO.getTCreditoMaximo() >= 0 &&
				resumenVO.getTCreditoMaximo() <= 999999999) {
				// Totals are variable length. The tag is followed by the digit count of the value,
				// written through colocaDos, then the digits, so 12345 gives "21", the count 5 and
				// "12345". Negative totals omit the field.
				sb.append("21").append(this.colocaDos(String.valueOf(resumenVO.getTCreditoMaximo()).length()));
				sb.append(resumenVO.getTCreditoMaximo());
			}
			//total del limite de credito para cuentas revolventes y abiertas
			if (resumenVO.getTLimiteCreditoCRyA() >= 0 &&
				resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
				sb.append("22").append(this.colocaDos(String.valueOf(resumenVO.getTLimiteCreditoCRyA()).length()));
				sb.append(resumenVO.getTLimiteCreditoCRyA());
			}
			//total de saldos actuales de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosActualesCRyA() >= 0 &&
				resumenVO.getTSaldosActualesCRyA() <= 999999999) {
				sb.append("23").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCRyA()).length()));
				sb.append(resumenVO.getTSaldosActualesCRyA());
			}
			//total de saldos vencidos de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosVencidosCRyA() >= 0 &&
				resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
				sb.append("24").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCRyA()).length()));
				sb.append(resumenVO.getTSaldosVencidosCRyA());
			}
			//total de pagos a cuentas revolventes y abiertas
			if (resumenVO.getTPagosCRyA() >= 0 &&
				resumenVO.getTPagosCRyA() <= 999999999) {
				sb.append("25").append(this.colocaDos(String.valueOf(resumenVO.getTPagosCRyA()).length()));
				sb.append(resumenVO.getTPagosCRyA());
			}
			//porcentaje del limite de credito usado de cuentas abiertas y revolventes
			if (resumenVO.getPLimiteCreditoUsado() >= 0 &&
				resumenVO.getPLimiteCreditoUsado() <= 999) {
				sb.append("26").append(this.colocaDos(String.valueOf(resumenVO.getPLimiteCreditoUsado()).length()));
				sb.append(resumenVO.getPLimiteCreditoUsado());
			}
			//total de creditos maximos pf y h
			if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0 &&
				resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
				sb.append("27").append(this.colocaDos(String.valueOf(resumenVO.getTCreditosMaximosCuentasPFyH()).length()));
				sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
			}
			//saldos actuales pf y h 28
			if (resumenVO.getTSaldosActualesCPFyH() >= 0 &&
				resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
				sb.append("28").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCPFyH()).length()));
				sb.append(resumenVO.getTSaldosActualesCPFyH());
			}
			//total de saldos vencidos pf y h 29
			if (resumenVO.getTSaldosVencidosCPFyH() >= 0 &&
				resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
				sb.append("29").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCPFyH()).length()));
				sb.append(resumenVO.getTSaldosVencidosCPFyH());
			}
			//total de pagos pf y h
			if (resumenVO.getITotalPagosCPFyH() >= 0 &&
				resumenVO.getITotalPagosCPFyH() <= 999999999) {
				sb.append("30").append(this.colocaDos(String.valueOf(resumenVO.getITotalPagosCPFyH()).length()));
				sb.append(resumenVO.getITotalPagosCPFyH());
			}
			if (resumenVO.getNMOP96() >= 0 && resumenVO.getNMOP96() <= 99) {
				sb.append("3102").append(this.colocaDos(resumenVO.getNMOP96()));
			}
			if (resumenVO.getNMOP97() >= 0 && resumenVO.getNMOP97() <= 99) {
				sb.append("3202").append(this.colocaDos(resumenVO.getNMOP97()));
			}
			if (resumenVO.getNMOP99() >= 0 && resumenVO.getNMOP99() <= 99) {
				sb.append("3302").append(this.colocaDos(resumenVO.getNMOP99()));
			}
			if (resumenVO.getFechaApAntigua() != null) {
				aux = this.formatoFecha(resumenVO.getFechaApAntigua()).toString();
				sb.append("3408").append(aux);
			}
			if (resumenVO.getFechaApReciente() != null) {
				aux = this.formatoFecha(resumenVO.getFechaApReciente()).toString();
				sb.append("3508").append(aux);
			}
			if (resumenVO.getNtSolicitudes() >= 0 &&
				resumenVO.getNtSolicitudes() <= 99) {
				// Unlike the fixed-width counters above, these two-digit-range counts use the
				// variable-length form, with the count's own digit count as the length.
				sb.append("36").append(this.colocaDos(String.valueOf(resumenVO.getNtSolicitudes()).length()));
				sb.append(resumenVO.getNtSolicitudes());
			}
			//fecha de la solicitud mas reciente 37
			if (resumenVO.getFechaRecienteSolRep() != null) {
				aux =
						this.formatoFecha(resumenVO.getFechaRecienteSolRep()).toString();
				sb.append("3708").append(aux);
			}
			//numero de cuentas en despacho de cobranza 38
			if (resumenVO.getNtCuentasDespCobranza() >= 0 &&
				resumenVO.getNtCuentasDespCobranza() <= 99) {
				sb.append("38").append(this.colocaDos(String.valueOf(resumenVO.getNtCuentasDespCobranza()).length()));
				sb.append(resumenVO.getNtCuentasDespCobranza());
			}
			//fecha de apertura mas reciente de despacho de cobranza
			if (resumenVO.getFechaAbrirDespacho() != null) {
				aux =
						this.formatoFecha(resumenVO.getFechaAbrirDespacho()).toString();
				sb.append("3908").append(aux);
			}
			//numero solicitudes en despacho de cobranza
			if (resumenVO.getNSoLDespacho() >= 0 &&
				resumenVO.getNSoLDespacho() <= 99) {
				sb.append("40").append(this.colocaDos(String.valueOf(resumenVO.getNSoLDespacho()).length()));
				sb.append(resumenVO.getNSoLDespacho());
			}
			//fecha de la solicitud mas reciente de despacho de cobranza
			if (resumenVO.getFechaSoLDespacho() != null) {
				aux =
						this.formatoFecha(resumenVO.getFechaSoLDespacho()).toString();
				sb.append("4108").append(aux);
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaResumenReporte::e::" + e.toString());
			// Any exception discards the partly built segment, so the caller gets an empty buffer
			// rather than a truncated one. A null string getter, such as the address flag, ends
			// here.
			sb = new StringBuffer();
		}

		return sb;
	}


	private StringBuffer
		respuestaResumenReporte2(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			// Every field of this shorter summary sits inside the date check, so without
			// FechaIngreso the result is always empty. The first summary method still emits the
			// counters in that case.
			if (resumenVO.getFechaIngreso() != null) {
				aux = this.formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);
			//codigo del pais
			sb.append("2002MX");
			//total del credito maximo
			if (resumenVO.getTCreditoMaximo() >= 0 &&
				resumenVO.getTCreditoMaximo() <= 999999999) {
				sb.append("21").append(this.colocaDos(String.valueOf(resumenVO.getTCreditoMaximo()).length()));
				sb.append(resumenVO.getTCreditoMaximo());
			}
			//total del limite de credito para cuentas revolventes y abiertas
			if (resumenVO.getTLimiteCreditoCRyA() >= 0 &&
				resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
				sb.append("22").append(this.colocaDos(String.valueOf(resumenVO.getTLimiteCreditoCRyA()).length()));
				sb.append(resumenVO.getTLimiteCreditoCRyA());
			}
			//total de saldos actuales de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosActualesCRyA() >= 0 &&
				resumenVO.getTSaldosActualesCRyA() <= 999999999) {
				sb.append("23").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCRyA()).length()));
				sb.append(resumenVO.getTSaldosActualesCRyA());
			}
			//total de saldos vencidos de cuentas revolventes y abiertas
			if (resumenVO.getTSaldosVencidosCRyA() >= 0 &&
				resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
				sb.append("24").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCRyA()).length()));
				sb.append(resumenVO.getTSaldosVencidosCRyA());
			}
			//total de pagos a cuentas revolventes y abiertas
			if (resumenVO.getTPagosCRyA() >= 0 &&
				resumenVO.getTPagosCRyA() <= 999999999) {
				sb.append("25").append(this.colocaDos(String.valueOf(resumenVO.getTPagosCRyA()).length()));
				sb.append(resumenVO.getTPagosCRyA());
			}
			//porcentaje del limite de credito usado de cuentas abiertas y revolventes
			if (resumenVO.getPLimiteCreditoUsado() >= 0 &&
				resumenVO.getPLimiteCreditoUsado() <= 999) {
				sb.append("26").append(this.colocaDos(String.valueOf(resumenVO.getPLimiteCreditoUsado()).length()));
				sb.append(resumenVO.getPLimiteCreditoUsado());
			}
			//total de creditos maximos pf y h
			if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0 &&
				resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
				sb.append("27").append(this.colocaDos(String.valueOf(resumenVO.getTCreditosMaximosCuentasPFyH()).length()));
				sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
			}
			//saldos actuales pf y h 28
			if (resumenVO.getTSaldosActualesCPFyH() >= 0 &&
				resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
				sb.append("28").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosActualesCPFyH()).length()));
				sb.append(resumenVO.getTSaldosActualesCPFyH());
			}
			//total de saldos vencidos pf y h 29
			if (resumenVO.getTSaldosVencidosCPFyH() >= 0 &&
				resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
				sb.append("29").append(this.colocaDos(String.valueOf(resumenVO.getTSaldosVencidosCPFyH()).length()));
				sb.append(resumenVO.getTSaldosVencidosCPFyH());
			}
			//total de pagos pf y h
			if (resumenVO.getITotalPagosCPFyH() >= 0 &&
				resumenVO.getITotalPagosCPFyH() <= 999999999) {
				sb.append("30").append(this.colocaDos(String.valueOf(resumenVO.getITotalPagosCPFyH()).length()));
				sb.append(resumenVO.getITotalPagosCPFyH());
			}
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaResumenReporte2::e::" + e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}


	private StringBuffer
		respuestaHawkAlert(ResumenVO resumenVO) {

		StringBuffer sb = new StringBuffer();

		try
		{
			// Only the exact label "inquiry" gives an HI segment. Anything else gives HR, and a
			// null label throws before anything is appended.
			if (resumenVO.getTipoEtiqueta().equals("inquiry")) {
				sb.append("HI");
			} else {
				sb.append("HR");
			}
			if (resumenVO.getFechaReporte() !=null) {
				sb.append("08").append(this.formatoFecha(resumenVO.getFechaReporte()));
			}
			// Each alert field is emitted only when it is non-empty and within its length limit.
			if (resumenVO.getCodigoMensaje() !=null && resumenVO.getCodigoMensaje().length()>0 && resumenVO.getCodigoMensaje().length()<=999) {
				sb.append("00").append(this.colocaDos(resumenVO.getCodigoMensaje().length())).append(resumenVO.getCodigoMensaje());
			}
			if (resumenVO.getNombreClave() !=null && resumenVO.getNombreClave().length()>0 && resumenVO.getNombreClave().length()<=16) {
				sb.append("01").append(this.colocaDos(resumenVO.getNombreClave().length())).append(resumenVO.getNombreClave());
			}
			if (resumenVO.getDescripcion() !=null && resumenVO.getDescripcion().length()>0 && resumenVO.getDescripcion().length()<=48) {
				sb.append("01").append(this.colocaDos(resumenVO.getDescripcion().length())).append(resumenVO.getDescripcion());
			}
		} catch(Exception e) {
			logger.error( new java.util.Date().toString() +"ConvertidorFormatosHD::respuestaHawkAlert::e::"+ e.toString() );
			new StringBuffer();
		}

		return sb;
	}

	// Respuesta Declaraciones del Consumidor
	private StringBuffer
		respuestaDeclaracionesConsumidor(ResumenVO resumenVO) {

		StringBuffer aux;

		StringBuffer sb = new StringBuffer();

		int k = 0;

		try {
			if (resumenVO.getDeclaracion() != null) {
				aux = new StringBuffer(String.valueOf(resumenVO.getDeclaracion().length()));
				// Pads the declaration's character count to four digits: a 37-character text gives
				// "0037". A text of 10000 or more characters makes k negative, so the loop adds
				// nothing and the count takes five digits.
				k = 4 - aux.length();
				sb.append("CR04");
				// longitud de la declaracion rellenada a cuatro digitos
				for (int i=0; i<k; i++) {
					sb.append("0");
				}

				sb.append(aux);
				// The order is "CR04", the padded length, "0000", then the text itself. An empty
				// declaration still emits the segment, with length "0000".
				sb.append("0000").append(resumenVO.getDeclaracion());
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString() +
				"ConvertidorFormatosHD::respuestaDeclaracionesConsumidor::e::" + e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}



	/**
	 * Construye el segmento SC con la respuesta del score
	 * @param resumenVo
	 * @return segmento SC
	 */
	private StringBuffer respuestaScore(ResumenVO resumenVo){
		StringBuffer str=new StringBuffer(); 
		
		try{
			// A non-null name always adds "0003" and "005". An empty name adds no SC tag before
			// them. Names longer than 30 characters are cut to 30.
			if (resumenVo.getNombreScore()!=null){
				if (resumenVo.getNombreScore().length()>0 && resumenVo.getNombreScore().length()<=30 ){
					str.append("SC").append(colocaDos(resumenVo.getNombreScore().length()));
					str.append(resumenVo.getNombreScore());
				}else if(resumenVo.getNombreScore().length()>30 ){
					str.append("SC").append("30").append(resumenVo.getNombreScore().substring(0, 30));
				}
				str.append("0003");
				str.append("005");
			}
			
			// Values outside the allowed lengths are left out silently: score up to 4, reasons up
			// to 3, error code up to 2.
			if (resumenVo.getValorScore()!=null && resumenVo.getValorScore().length()>0 && resumenVo.getValorScore().length()<=4){
				str.append("01").append(colocaDos(resumenVo.getValorScore().length()));
				str.append(resumenVo.getValorScore());
			}
			
			if (resumenVo.getCodigoRazon1()!=null && resumenVo.getCodigoRazon1().length()>0 && resumenVo.getCodigoRazon1().length()<=3){
				str.append("02").append(colocaDos(resumenVo.getCodigoRazon1().length()));
				str.append(resumenVo.getCodigoRazon1());
			}
			if (resumenVo.getCodigoRazon2()!=null && resumenVo.getCodigoRazon2().length()>0 && resumenVo.getCodigoRazon2().length()<=3){
				str.append("03").append(colocaDos(resumenVo.getCodigoRazon2().length()));
				str.append(resumenVo.getCodigoRazon2());
			}
			if (resumenVo.getCodigoRazon3()!=null && resumenVo.getCodigoRazon3().length()>0 && resumenVo.getCodigoRazon3().length()<=3){
				str.append("04").append(colocaDos(resumenVo.getCodigoRazon3().length()));
				str.append(resumenVo.getCodigoRazon3());
			}			
			
			if (resumenVo.getCodigoError()!=null && resumenVo.getCodigoError().length()>0 && resumenVo.getCodigoError().length()<=2){
				str.append("06").append(colocaDos(resumenVo.getCodigoError().length()));
				str.append(resumenVo.getCodigoError());
			}
			
			return str;				
		}catch(Exception e){
			logger.error( new Date().toString() + "ConvertidorFormatosHD::respuestaScore::e::" + e.toString() );
			// On any failure the segment is returned empty rather than partly built.
			return new StringBuffer();
		}	
	}
	
	/**
	 * Retorna el segmento de fin (ES) del INTL
	 * @param imprime
	 * @param resumenVo
	 * @return StringBuffer
	 */
	private StringBuffer respuestaFin(StringBuffer imprime, ResumenVO resumenVo)
	{
		
		StringBuffer str=new StringBuffer();
		str.append("ES05");
		// The length field counts the whole response, the text already built plus this
		// 28-character ES segment: 4 ("ES05") + 5 (length) + 4 ("0009") + 9 (control number) + 6
		// ("0102**"). For example, 1000 characters before it gives "01028".
		StringBuffer sb=new StringBuffer((new Integer(imprime.length()+28).toString()));
		// Left-pads the total to 5 digits. sb is not changed inside the loop, so the bound stays
		// fixed.
		for(int i=0;i<5-sb.length();i++)
			str.append("0");		
		str.append(sb);
		str.append("0009").append(resumenVo.getNumControl());
		str.append("0102**");
		return str;
	} 


	/**
	 * Pads to at least 2 digits, so 7 gives "07". Values of 100 or more give 3 digits.
	 */
	protected String colocaDos(int val){
		//Colocar 0 si es menor a 10
		String valor=null;
		if(val < 10){
			valor = new String("0" + val);
		}else{
			valor = new String(val+"");
		}
		return valor;
	}

	protected String colocaCuatro(int val){
		//Completar con ceros a la izquierda hasta 4 posiciones
		String valor=null;
		valor = new String(val+"");
		while(valor.length()<4){
			valor = new String("0" + valor);
		}
		return valor;
	}


	protected String colocaDos(long val){
		//Colocar 0 si es menor a 10
		String valor=null;
		if(val < 10){
			valor = new String("0" + val);
		}else{
			valor = new String(val+"");
		}
		return valor;
	}

	/**
	 * 7 gives "0007". Values of 1000 or more are left unpadded.
	 */
	protected String colocaCuatro(long val){
		//Completar con ceros a la izquierda hasta 4 posiciones
		String valor= new String(val+"");
		
		if (val < 10){
			valor = new String("000" + val);
		}
		if (val<100 && val>=10){
			valor = new String("00" + val);
		}
		if ( val<1000 && val>= 100){
			valor = new String("0" + val);
		}
		return valor;
	}

	protected StringBuffer formatoFecha(Date fec){
		//Formato ddmmyyyy
		StringBuffer sb=new StringBuffer();
		
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(fec);
		sb.append(colocaDos(cal.get(Calendar.DATE)));
		// Calendar.MONTH counts from 0, so March is 2 and is printed as "03". For example, 5 March
		// 2021 gives "05032021".
		sb.append(colocaDos(cal.get(Calendar.MONTH)+1));
		sb.append(colocaCuatro(cal.get(Calendar.YEAR)));
		return sb;
	}


	/**
	 * Une dos cadenas INTL, quitando de la segunda los creditos repetidos en la primera
	 * @param ccINTL
	 * @param bcINTL
	 * @return String
	 */
	
	public String unificaINTL(String ccINTL, String bcINTL){
		String[] cc=null;
		if (ccINTL.indexOf("TL08")!=-1) {
			cc=separaCreditos(obtenerCreditosPrueba(ccINTL));
		}else{
			cc=new String[0];
		}
					
		String[] bc=null;
		if (bcINTL.indexOf("TL08")!=-1) {
			bc=separaCreditos(obtenerCreditosPrueba(bcINTL));
		}else{
			bc=new String[0];
		}
		String aux="";
		StringBuffer sb=null;
		//se quitan uno por uno los creditos de bcINTL que sean iguales a uno de ccINTL
		if (ccINTL.indexOf("TL08")!=-1) {
			// The merged string begins with ccINTL's header, up to its first credit. Without
			// credits, ccINTL must contain IQ08, or the substring call throws.
			sb=new StringBuffer(ccINTL.substring(0,ccINTL.indexOf("TL08")));
		}else{
			sb=new StringBuffer(ccINTL.substring(0,ccINTL.indexOf("IQ08")));
		}
		for(int i=0;i<cc.length;i++){
			aux=cc[i];
			for (int j=0;j<bc.length;j++){
				if (bc[j].compareTo("---")==0) {
					j++;
					if (j==bc.length) {
						break;
					}
				}
				
				
				// A bureau credit is dropped only when account, contract type and opening date all
				// match a credit from ccINTL. Dropped entries are marked "---" and left out at the
				// end.
				if(comparaCuentas(obtenerCuenta(aux),obtenerCuenta(bc[j])) && comparaTipoContratos(obtenerTipoContrato(aux),obtenerTipoContrato(bc[j])) && comparaFechasApertura(obtenerFechasApertura(aux),obtenerFechasApertura(bc[j]))){
						bc[j]="---";
				}	
			}
			sb.append(aux);
		}
		for(int j=0;j<bc.length;j++)
			if (bc[j].compareTo("---")!=0)
				sb.append(bc[j]);

		// Copies from IQ08 up to, but not including, the last 28 characters of ccINTL, which are
		// taken as its ES segment.
		sb.append(ccINTL.substring(ccINTL.indexOf("IQ08"),ccINTL.length()-28));
		String fin=ccINTL.substring(ccINTL.length()-28,ccINTL.length());
		// The new total counts the 28-character ES segment that is about to be appended.
		int len=sb.length()+28;
		sb.append("ES05");
		String le=(new Integer(len).toString());
		for(int x=le.length();x<5;x++) sb.append("0");
		sb.append(le);
		// Characters 0-8 of the old ES segment are "ES05" and the old 5-digit length. Only the
		// control number and trailer after them are kept.
		sb.append(fin.substring(9,28));
		return sb.toString();
	}

	/**
	 * Fields start at 12, after "TL08" and its 8 characters of data. This returns "" when tag 07
	 * is not found before the end.
	 */
	public String obtenerTipoContrato(String cadena){
		int pos,size=0;
		pos=12; //posicion del primer campo
		boolean bandera=true;
		
		while(bandera)
		{
			if(cadena.length()<=pos+4)
				return "";
			if(cadena.substring(pos,pos+2).compareTo("07")!=0)
			{
				size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
				pos=pos+4+size;
				continue;
			}
			else
			{
				bandera=false;
				break;
			}
		}
		size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
		pos=pos+4;
		return cadena.substring(pos, pos+size);
	}

	private boolean comparaTipoContratos(String tipoContratoCirculo, String tipoContratoBuro){
		boolean bandera;
		
		bandera=false;
		
		if(tipoContratoBuro.equals(tipoContratoCirculo))
			bandera=true;
		
		return bandera;
	}

	/**
	 * Same walk as obtenerTipoContrato, looking for tag 13.
	 */
	private String obtenerFechasApertura(String cadena){
		int pos,size=0;
		pos=12; //posicion del primer campo
		boolean bandera=true;
		
		while(bandera)
		{
			if(cadena.length()<=pos+4)
				return "";
			if(cadena.substring(pos,pos+2).compareTo("13")!=0) //etiqueta de la fecha de apertura
			{
				size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
				pos=pos+4+size;
				continue;
			}
			else
			{
				bandera=false;
				break;
			}
		}
		size=new Integer(cadena.substring(pos+2,pos+4)).intValue();
		pos=pos+4;
		return cadena.substring(pos, pos+size);
	}

	private boolean comparaFechasApertura(String fechaAperturaCirculo, String fechaAperturaBuro){
		Boolean bandera;
		
		bandera=false;	//By default
		
		if(fechaAperturaCirculo.equals(fechaAperturaBuro))
			bandera=true;
		
		return bandera;
	}

	private String obtenerCreditos(String cad){
		return cad.substring(cad.indexOf("TL08"),cad.indexOf("IQ08"));
	}

	/**
	 * Credits run from the first TL08 to IQ08, or to ES05 if there is no IQ08. The result is null
	 * when neither marker is present.
	 */
	private String obtenerCreditosPrueba(String cad){
		String aux=null;
		if (cad.indexOf("IQ08")!=-1) {
			aux=cad.substring(cad.indexOf("TL08"),cad.indexOf("IQ08"));
		} else if(cad.indexOf("ES05")!=-1){
			aux=cad.substring(cad.indexOf("TL08"),cad.indexOf("ES05"));
		}
		return aux;
	}


	/**
	 * Splits at every "TL08", so each piece runs from one TL08 to the next, and the last one runs
	 * to the end. One TL08 gives a single element.
	 */
	private String[] separaCreditos(String cad){
		String[] ret;
		if (cad.indexOf("TL08")!=cad.lastIndexOf("TL08")){
			int posi=0,cant=0;
			while(true){
				if(cad.indexOf("TL08",posi)==cad.lastIndexOf("TL08")) break;
				posi=cad.indexOf("TL08",posi)+1;cant++;
			}
			ret=new String[cant+1];
			posi=0;
			for (int i=0;i<=cant;i++){
				ret[i]=cad.substring(cad.indexOf("TL08",posi),cad.indexOf("TL08",posi+1));
				if(i<cant-1) posi=cad.indexOf("TL08",posi+1);
			}
			ret[cant]=cad.substring(cad.lastIndexOf("TL08"),cad.length() );
		}else{
			ret=new String[1];
			ret[0]=cad;
		}
		return ret;
	}


	/**
	 * Same walk as obtenerTipoContrato, looking for tag 04.
	 */
	private String obtenerCuenta(String cad){
		int pos,size=0;
		pos=12; //posicion del primer campo
		boolean bandera=true;
		
		while(bandera)
		{
			if(cad.length()<=pos+4)
				return "";
			if(cad.substring(pos,pos+2).compareTo("04")!=0)
			{
				size=new Integer(cad.substring(pos+2,pos+4)).intValue();
				pos=pos+4+size;
				continue;
			}
			else
			{
				bandera=false;
				break;
			}
		}
		size=new Integer(cad.substring(pos+2,pos+4)).intValue();
		pos=pos+4;
		return cad.substring(pos, pos+size);
	}

	private boolean comparaCuentas(String cc,String bc){
		if(cc.compareTo(bc)==0)
			return true;
		else
			return false;
	}

	/**
	 * This is true only when the first date is strictly later. Equal dates give false.
	 */
	private boolean comparaFecha(String scc,String sbc){
		Date cc = Util.dConvierteFechaddmmyyyy2(scc), bc = Util.dConvierteFechaddmmyyyy2(sbc);
		
		if (cc.after(bc))
			return true;
		else if(cc.equals(bc))
		{
			return false;
		}
		else
			return false;
	}

	
	/**
	 * Desentrama una cadena INTL
	 * @param INTL
	 * @return SuperArrayVO
	 */
	public SuperArrayVO desentramaINTL(String INTL){
		
		SuperArrayVO superArrayVO = new SuperArrayVO();

		try{
			
			String [] intlSeg = separaSegmentos(INTL);
			
			// A header error ends parsing at once, before the body is read.
			superArrayVO=desentramaEncabezado(superArrayVO,intlSeg[5]);
			if(superArrayVO.getError())
			{
				errorVO.setUltInfvalida(null);
				return superArrayVO;
			}
			// Any structural error found while splitting stops parsing before the body segments.
			if(errorVO.getSegmento()!=null || errorVO.getEtiquetaSegmento()!=null || errorVO.getUltInfvalida()!=null)
			{
				superArrayVO.setError(true);
				return superArrayVO;
			}
			if(intlSeg[4].compareTo("---")!=0) superArrayVO=desentramaAutentificacion(superArrayVO,intlSeg[4]);
			superArrayVO=desentramaCompania(superArrayVO,intlSeg[0],false);
			
			//Separar en 4 posibles direcciones y desentramar 1 por 1
			String[] dir=separaDireccion(intlSeg[1]);
			if(dir.length > 4)
			{
				errorVO.setNumSegErroneo("PA");
				superArrayVO.setError(true);
			}
			// Only the first 4 addresses are parsed. Null slots are skipped.
			for(int i=0;i<dir.length && i<4;i++) 
				if(dir[i]!=null)
				    superArrayVO=desentramaDireccion(superArrayVO,dir[i],i,false);
			
			//Comprobamos si vino el segmento PE
			if(intlSeg[2].compareTo("---")!=0){
				//Separar en posibles empleos y desentramar 1 por 1
					String[] emp=separaEmpleo(intlSeg[2]);
					if(emp.length > 3)
					{
						errorVO.setNumSegErroneo("PE");
						superArrayVO.setError(true);
					}
					// Over 3 employment segments are flagged, but only the first 2 are parsed.
					for(int j=0;j<emp.length && j<2;j++)
					    if(emp[j]!=null){
					        superArrayVO=desentramaEmpleo(superArrayVO,emp[j],j,false);
					    }
			}
			
			//Comprobamos si vino el segmento PI
			if(intlSeg[3].compareTo("---")!=0)
			{
				//Separar en posibles cuentas y desentramar 1 por 1
					String[] cue=separaCuentas(intlSeg[3]);
					superArrayVO.initCuenta(cue.length);
					// Over 4 account segments are flagged, but only the first 2 are parsed.
					if(cue.length > 4)
					{
						errorVO.setNumSegErroneo("PI");
						superArrayVO.setError(true);
					}
					for(int j=0;j<cue.length && j<2;j++){
				    		if(cue[j]!=null){
						        superArrayVO=desentramaCuenta(superArrayVO,cue[j],j);
						    }
				    }
            }
			
			int contInfo=errorVO.getInfoErroneaCount();
			int contVal=errorVO.getValorErroneoCount();
			int contFlag=errorVO.getCampoRequeridoCount();
			
			
			// A complete ES segment is 15 characters: "ES05", a 5-digit length and "0002**".
			if(intlSeg[6].length()==15){
				try{
					
					errorVO.setUltInfvalida(null);
					
					// INTL here is the full input, including any leading AU03 block.
					int len=new Integer(intlSeg[6].substring(4,9)).intValue();
						if(INTL.length()==len)
						{
							//Caso en el que la INTL no termino en 0002**, se registra mientras haya menos de 5 errores
							if(intlSeg[6].substring(9,15).compareTo("0002**")!=0 && contInfo+contVal+contFlag<5){
								errorVO.setCampoRequerido("ES0002",contFlag);
								contFlag++;
								superArrayVO.setError(true);
							}
						}
						else
						{
							// distinto tamaño
							if(contInfo+contVal+contFlag<5)
							{
									errorVO.setInfoErronea("ES05" + "El TAMA\u00d1O DE LA CADENA NO CONCUERDA",contInfo);
									contInfo++;
									superArrayVO.setError(true);
							}
						}
						
					}catch(Exception e){
						//Error en formato de tamaño
						logger.error( new Date().toString() + "ConvertidorFormatosHD::desentramaINTL::e::" + e.toString() );
						if(contInfo+contVal+contFlag<5)
						{
							errorVO.setInfoErronea("ES05" + "FORMATO DE NUMERO NO VALIDO",contInfo);
							contInfo++;
							superArrayVO.setError(true);
							errorVO.setInfoErroneaCount(contInfo);
							errorVO.setValorErroneoCount(contVal);
							errorVO.setCampoRequeridoCount(contFlag);
							return superArrayVO;
						}
					}
		    }else
		    {
		    	// An ES segment that is missing or not 15 characters long is recorded without the
		    	// 5-error limit.
		    	errorVO.setInfoErronea("",contInfo);
		    	contInfo++;
		    	superArrayVO.setError(true);
		    }
			// The local counters are written back so later validation continues from these totals.
			errorVO.setInfoErroneaCount(contInfo);
			errorVO.setValorErroneoCount(contVal);
			errorVO.setCampoRequeridoCount(contFlag);
		    
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::desentramaINTL::e::" + e.toString() );
		    superArrayVO.setError(true);
		}
		
		return superArrayVO;
	}
	
    private String[] separaSegmentos(String INTL)
	{
		// Slots: 0 PN, 1 PA, 2 PE, 3 PI, 4 AU, 5 header, 6 ES. "---" means the segment was not
		// found.
		String str[] = new String[7];
		for(int k=0;k<7;k++) str[k]="---";
		int posi=88,posiAnt=0;
		String cadi="---",etiquetaAnt="";
		int size=0,indexi=0,indexf=0;
		try{
			// A leading AU03 block, up to "INTL11", is kept as the authentication segment and
			// removed before the header is read.
			if(INTL.indexOf("AU03")==0)
			{
				str[4]=INTL.substring(0,INTL.indexOf("INTL11"));
				INTL=INTL.substring(INTL.indexOf("INTL11"),INTL.length());
			}
			// The header is always the first 88 characters. Segment tags are read from there on.
			str[5]=INTL.substring(0,88);	//EncabezadoFijo
			posi=88;	//SIEMPRE
		while(posi<INTL.length())
		{
			//Validar Etiqueta
			boolean extra=true;
			
			if(INTL.substring(posi,posi+2).charAt(0) >= '0' && INTL.substring(posi,posi+2).charAt(0) <= '9' && INTL.substring(posi,posi+2).charAt(1) >= '0' && INTL.substring(posi,posi+2).charAt(1) <= '9')
			{
				// Numeric field tags must rise strictly within a segment. A repeated or lower tag
				// is fatal. A segment tag resets the order.
				if(INTL.substring(posi,posi+2).compareTo(etiquetaAnt)<=0)
				{
					//Error porque hay desorden en la etiqueta
					errorVO.setFatal(true);
					errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
					return str;
				}
				etiquetaAnt=INTL.substring(posi,posi+2);
			}
			else
			{
				etiquetaAnt="";
				// This class's name segment is the company segment EM, read by desentramaCompania.
				if(INTL.substring(posi,posi+2).compareTo("EM")==0)
				{
					extra=false;
					if(cadi.compareTo("AU")==0)
					{
						indexf=posi;
						str[4]=INTL.substring(indexi,indexf);
						indexi=indexf;
					}
					cadi="PN";
					indexi=posi;
				}
				
				if(INTL.substring(posi,posi+2).compareTo("PA")==0)
				{
					extra=false;
					if(cadi.compareTo("PN")==0)
					{
						indexf=posi;
						str[0]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PA";
					}
					else if (cadi.compareTo("PA")!=0) {
						errorVO.setSegmento("PN");
					}
				}
				
				if(INTL.substring(posi,posi+2).compareTo("PE")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PE";
					}
					else if (cadi.compareTo("PE")!=0) {
						errorVO.setSegmento("PA");
					}
				}
				
				if(INTL.substring(posi,posi+2).compareTo("PI")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PI";
					}
					else if(cadi.compareTo("PE")==0)
					{
						indexf=posi;
						str[2]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="PI";
					}
					else if(cadi.compareTo("PI")==0)
					{
						//continua en el segmento PI
					}
					else if(str[1].compareTo("---")==0)
                    {
                        errorVO.setSegmento("PA");
                    }
				}
				
				if(INTL.substring(posi,posi+2).compareTo("AU")==0)
				{
					extra=false;
					if(cadi.compareTo("---")==0)
					{
						indexi=posi;
						cadi="AU";
					}
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="AU";
					}
					if(cadi.compareTo("PE")==0)
					{
						indexf=posi;
						str[2]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="AU";
					}
					if(cadi.compareTo("PI")==0)
					{
						indexf=posi;
						str[3]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="AU";
					}
				}
				
				if(INTL.substring(posi,posi+2).compareTo("ES")==0)
				{
					extra=false;
					if(cadi.compareTo("PA")==0)
					{
						indexf=posi;
						str[1]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					if(cadi.compareTo("PE")==0)
					{
						indexf=posi;
						str[2]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					if(cadi.compareTo("PI")==0)
					{
						indexf=posi;
						str[3]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					if(cadi.compareTo("AU")==0)
					{
						indexf=posi;
						str[4]=INTL.substring(indexi,indexf);
						indexi=indexf;
						cadi="ES";
					}
					// ES ends the scan. Everything from it to the end of the string becomes slot
					// 6.
					str[6]=INTL.substring(indexi,INTL.length());
					return str;
				}
				
				// An unknown segment tag is recorded, and scanning continues past it.
				if(extra)
				{
					//Error porque hay una etiqueta sin significado
					errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
					errorVO.setEtiquetaSegmento(INTL.substring(posi,posi+2));
				}
			}
			
			//Ver tamaño
			if(INTL.substring(posi+2,posi+4).charAt(0) >= '0' && INTL.substring(posi+2,posi+4).charAt(0) <= '9' && INTL.substring(posi+2,posi+4).charAt(1) >= '0' && INTL.substring(posi+2,posi+4).charAt(1) <= '9')
			{
				size=new Integer(INTL.substring(posi+2,posi+4)).intValue();
				// Each element is a 2-character tag, a 2-digit size and size data characters.
				// "0103ABC" moves the position by 7.
				posi=posi+4+size;	//4 por la etiqueta y el size, + el size es el de los datos
				posiAnt=posi-4-size;
			}
			else
			{
				errorVO.setFatal(true);
				errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
				return str;
			}
		}
		
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatosHD::separaSegmentos::e::" + e.toString() );
			errorVO.setFatal(true);
			errorVO.setEtiquetaSegmento(INTL.substring(posi+2,posi+4));
			return str;
		}
		return str;
	}

    private String[] separaDireccion(String direccion)
	{
		int posi=0,posf=0,cant=0;
		int size=0;
		while(true)
		{
			if(posi>=direccion.length())
			{
				// The array has one slot more than the number of PA tags. With two addresses, the
				// pieces fill slots 0 and 2, and the shift below turns this into [a1, a2, null].
				cant++;
				String[] str=new String[cant];
				posi=0;posf=0;
				int i=0;
				for(;posf<direccion.length();posf=posf+4+size)
				{
					if(direccion.substring(posf,posf+2).compareTo("PA")==0)
					{
						if(posf>0)
						{
							str[i]=direccion.substring(posi,posf);
							posi=posf;
							i++;
						}
					}
					size=new Integer(direccion.substring(posf+2,posf+4)).intValue();
				}
				str[i+1]=direccion.substring(posi,posf);
				if(str[str.length-2]==null && str[str.length-1]!=null)
				{
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if(direccion.substring(posi,posi+2).compareTo("PA")==0) cant++;
			size=new Integer(direccion.substring(posi+2,posi+4)).intValue();
			posi=posi+4+size;
			// A single PA that covers the whole string is returned as is.
			if(posi==direccion.length() && cant==1){
				String[] str={direccion};
				return str;
			}
		}
	}


	/**
	 * Separa las diferentes secciones de empleo.
	 * 
	 * @param empleo
	 *            string con la informacion del empleo
	 * @return Una matriz de Strings con cada seccion del empleo.
	 */
	private String[] separaEmpleo(String empleo) {
		// Input is a run of segments, each a 2-character tag, a 2-digit length and that many
		// characters. The first pass only counts "PE" tags. A non-numeric length or a truncated
		// segment throws here.
		int posi = 0, posf = 0, cant = 0;
		int size = 0;
		while (posi < empleo.length()) {
			if (empleo.substring(posi, posi + 2).compareTo("PE") == 0)
				cant++;
			size = new Integer(empleo.substring(posi + 2, posi + 4));
			// Skips tag, length and value: "PE05ABCDE" advances 9 characters.
			posi += (4 + size);
		}
		// Exactly one "PE" tag and an exact fit to the string end returns the input whole.
		if (posi == empleo.length() && cant == 1) { // hay un solo empleo, fin
			String[] str = { empleo };
			return str;
		}
		cant++;
		String[] str = new String[cant];
		posi = posf = 0;
		int i = 0;
		while (posf < empleo.length()) {
			if (empleo.substring(posf, posf + 2).compareTo("PE") == 0) {
				// A tag at position 0 opens the first employment and closes nothing, so only later
				// "PE" tags cut a segment.
				if (posf > 0) {
					str[i] = empleo.substring(posi, posf);
					posi = posf;
					++i;
				}
			}
			size = new Integer(empleo.substring(posf + 2, posf + 4));
			posf += (4 + size);
		}
		// The last segment is written one slot past the next free index. The check below moves it
		// down when that leaves the second-to-last slot empty.
		str[i + 1] = empleo.substring(posi, posf);
		if (str[str.length - 2] == null && str[str.length - 1] != null) {
			str[str.length - 2] = str[str.length - 1];
			str[str.length - 1] = null;
		}
		return str;
	}

	/**
	 * Separa todas las cuentas que existen en el formato
	 * 
	 * @param cuenta
	 *            string con la informacion de las cuentas
	 * @return Un arreglo con cada cuenta
	 */
	private String[] separaCuentas(String cuenta) {
		// Same segment walk as the employment split, cutting on "PI" tags instead.
		int posi = 0, posf = 0, cant = 0;
		int size = 0;
		while (posi < cuenta.length()) {
			if (cuenta.substring(posi, posi + 2).compareTo("PI") == 0)
				cant++;
			size = new Integer(cuenta.substring(posi + 2, posi + 4));
			posi += (4 + size);
		}
		if (posi == cuenta.length() && cant == 1) { // hay una sola cuenta, fin
			String[] str = { cuenta };
			return str;
		}
		cant++;
		String[] str = new String[cant];
		posi = posf = 0;
		int i = 0;
		while (posf < cuenta.length()) {
			if (cuenta.substring(posf, posf + 2).compareTo("PI") == 0) {
				if (posf > 0) {
					str[i] = cuenta.substring(posi, posf);
					posi = posf;
					++i;
				}
			}
			size = new Integer(cuenta.substring(posf + 2, posf + 4));
			posf += (4 + size);
		}
		str[i + 1] = cuenta.substring(posi, posf);
		if (str[str.length - 2] == null && str[str.length - 1] != null) {
			str[str.length - 2] = str[str.length - 1];
			str[str.length - 1] = null;
		}
		return str;
	}

	/**
	 * Desentrama el encabezado para posteriormente obtener los datos
	 * 
	 * @param superArrayVO Super arreglo para guardar los datos obtenidos
	 * @param encabezado String del Encabezado
	 * @return Super arreglo con el encabezado obtenido
	 *
	 */
	private SuperArrayVO desentramaEncabezado(SuperArrayVO superArrayVO,
			String encabezado) {
		// Fixed-width header layout: each position is the previous position plus the previous
		// size, so both arrays must change together. The last field ends at 81 + 7 = 88, so a
		// header shorter than 88 characters stops parsing at the first field that does not fit.
		int[] pos = { 0, 4, 6, 31, 34, 36, 40, 50, 58, 59, 61, 63, 72, 74, 76,
				77, 81 };
		int[] size = { 4, 2, 25, 3, 2, 4, 10, 8, 1, 2, 2, 9, 2, 2, 1, 4, 7 };
		String aux;
		int i = 0;
		EncabezadoVO encabezadoVO;
		SolicitudVO solicitudVO;
		encabezadoVO = superArrayVO.getEncabezadoVO();
		solicitudVO = superArrayVO.getSolicitudVO(0);
		int cont = errorVO.getInfoErroneaCount();
		try {
			for (i = 0; i < 17; i++) {
				aux = encabezado.substring(pos[i], pos[i] + size[i]);
				switch (i) {
				case 0: // "INTL" Inicializador de mensaje.
					if (aux.compareTo("INTL") != 0) {
						errorVO.setSolicitud(aux);
						superArrayVO.setError(true);
					}
					break;
				case 1: // versión de cabecero "11".
					if (aux.compareTo("11") != 0) {
						errorVO.setVersion(aux);
						superArrayVO.setError(true);
					}
					break;
				case 2: // numero de referencia para el otorgante.
					encabezadoVO.setNumeroReferencia(aux);
					encabezadoVO.setNumeroFirma(aux); // el numero de firma
														// electronica es el
														// mismo numero de
														// referencia para el
														// otorgante
					errorVO.setNumRefOperador(aux);
					break;
				case 3: // Código de producto.
					encabezadoVO.setTipoProducto(aux);
					if (aux.compareTo("001") != 0 && aux.compareTo("009") != 0
							&& aux.compareTo("002") != 0
							&& aux.compareTo("008") != 0
							&& aux.compareTo("010") != 0
							&& aux.compareTo("040") != 0
							&& aux.compareTo("041") != 0
							&& aux.compareTo("021") != 0) {
						errorVO.setProducto(aux);
						superArrayVO.setError(true);
					}
					break;
				case 4: // Codigo de pais
					if (aux.equals("MX")) {
					} else {
						errorVO.setInfoErronea(
								"CODIGO DE PAIS ERRONEO " + aux, 0);
						errorVO.setInfoErroneaCount(1);
						superArrayVO.setError(true);
					}
					break;
				case 6: // Clave de usuario (Login)
					encabezadoVO.setClaveUsuario(aux);
					solicitudVO.setUsuario(aux);
					errorVO.setClavePasswordUsuario(aux);
					break;
				case 7: // Password
					encabezadoVO.setContrasenna(aux);
					errorVO.setClavePasswordUsuario(errorVO
							.getClavePasswordUsuario() + aux);
					// User (10) plus password (8) gives 18 characters; only the first 14 are kept.
					errorVO.setClavePasswordUsuario(errorVO
							.getClavePasswordUsuario().substring(0, 14));
					break;
				case 8: // Tipo de Consulta
					encabezadoVO.setTipoConsulta(aux);
					break;
				case 9: // Tipo de Contrato
					encabezadoVO
							.setCveTipoContrato(mapper.mapper("TCont", aux, false));
					// A mapped value of "01" is treated as an invalid contract type.
					if(encabezadoVO
							.getCveTipoContrato().equals("01")){
						errorVO.setInfoErronea("TIPO DE CONTRATO ERRONEO "+ aux, cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 10: // Unidad Monetaria.
					encabezadoVO.setCveUnidadMonetaria(mapper.mapper("Nac", aux,
							false));
					// A mapped value of "01" is treated as an invalid currency.
					if(encabezadoVO.getCveUnidadMonetaria().equals("01")){
						errorVO.setInfoErronea("CVE DE UNIDAD MONETARIA ERRONEA "+ aux, cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 11: // Importe del contrato.
					encabezadoVO.setImporteContrato(aux);
					break;
				case 12: // identificador de idioma. Solo se acepta
							// espaniol (SP).
					if (!aux.equals("SP")) {
						aux = "SP"; // Si no viene en el formato o es invalido,
									// se pone SP por default
					}
					encabezadoVO.setIdioma(aux);
					break;
				case 13: // Tipo de salida.
					if (!aux.equals("01")) {
						aux = "01";// si es invalido se pone 01 por default
					}
					encabezadoVO.setTipoSalida(aux);
					break;
				case 14: // Tamanno de bloque.
					encabezadoVO.setTamañoBloque(aux);
					break;
				// Indexes 5, 15 and 16 are read but not stored.
				default:

				}
			}
		}catch (Exception e) {
			logger.error(new Date().toString()
					+ "ConvertidorFormatosHD::desentramaEncabezado::e::"
					+ e.toString());
			errorVO.setInfoErronea("INF. ERRONEA EN EL ENCABEZADO"+" POSICION "+pos[i], cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);	
		}

		

		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		return superArrayVO;
	}

	/**
	 * Desentrama la seccion de autentificaciones y la guarda en el super
	 * Areglo
	 * 
	 * @param superArrayVO Super arreglo para guardar los datos obtenidos
	 * @param autentificacion String con la seccion de autentificacion
	 * @return Super arreglo con la autentificacion obtenida
	 */
	private SuperArrayVO desentramaAutentificacion(SuperArrayVO superArrayVO,
			String autentificacion) {
		errorVO.setAutentificacion(true);
		superArrayVO.setAutenticacion(true);
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag = true;
		boolean tdc = false;
		boolean di4 = false;
		SolicitudVO solicitudVO;
		PreguntasVO[] preguntasVO;
		solicitudVO = superArrayVO.getSolicitudVO(0);
		// Needs at least three entries, one for each question set below.
		preguntasVO = superArrayVO.getPreguntasVO();
		int cont = errorVO.getInfoErroneaCount();
		try{
			// Authentication is accepted only for products 008 and 010. Any other product is
			// reported as a product error without reading the section.
			if(superArrayVO.getEncabezadoVO().getTipoProducto().equals("008")||superArrayVO.getEncabezadoVO().getTipoProducto().equals("010")){
				// Stops when the walk lands exactly on the string end, or once five errors have
				// been counted. Overshooting the end makes the next substring throw into the catch
				// below.
				while (flag && cont<5) {
					// The "AU" tag is not numeric, so it is handled apart. Its value must be
					// exactly "RCN".
					if (autentificacion.substring(pos, pos + 2).compareTo("AU") == 0) {
						size = new Integer(autentificacion.substring(pos + 2, pos + 4));
						if(size>=0 && size<=3){
							String aux =autentificacion.substring(pos + 4, (pos + 4)+ size);
							if (aux.equals("RCN")) {
								if (!superArrayVO.getError()){
								// The last valid tag is recorded only while no error has been
								// flagged.
								errorVO.setUltInfvalida("AU03");
								}
							}else{
								errorVO.setInfoErronea("AU03Valor no valido",cont);
								cont++;
								superArrayVO.setError(true);
							}
						}else{
							errorVO.setInfoErronea("AU03Longitud de campo no valida",cont);
							cont++;
							superArrayVO.setError(true);
						}
					}else{
					// Other tags are two-digit numbers. Unknown numbers fall to default and are
					// skipped by their length.
					etiqueta = new Integer(autentificacion.substring(pos, pos + 2));
					size = new Integer(autentificacion.substring(pos + 2, pos + 4));
					String aux = autentificacion.substring(pos + 4, (pos + 4)+ size);

					switch (etiqueta) {
					case 0:
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU0001Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (!superArrayVO.getError()){
						errorVO.setUltInfvalida("AU0001");
						}
						break;
					case 1:
						if (size !=25 ) {
							errorVO.setInfoErronea(
									"AU0125Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (!superArrayVO.getError()){
						errorVO.setUltInfvalida("AU0125");
						}
						break;
					case 2:// Cuenta con tarjeta de credito
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU0201Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						// Anything other than "V" or "F" is stored as "F".
						if (!aux.equals("V") && !aux.equals("F")){
								aux = "F";}
							solicitudVO.setCuentaConTDC(aux);
							preguntasVO[0].setIdPregunta(1);
							preguntasVO[0].setVfPregunta(aux);
							if (aux.equals("V")) {
								tdc = true;
							}
							// Recorded even when the length check above has failed.
							errorVO.setUltInfvalida("AU0201");
						break;
					case 4:// Cuatro digitos de la tarjeta
						if (size != 4) {
							errorVO.setInfoErronea(
									"AU0404Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}						
						solicitudVO.setCuatroDigitos(aux);
						preguntasVO[0].setReferencia(aux);
						di4 = true;
						if (!superArrayVO.getError()){
							errorVO.setUltInfvalida("AU0404");
							}
						break;
					case 7:// Credito hipotecario
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU0701Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (aux.equals("V")||aux.equals("F")){
						}else aux="F";
						solicitudVO.setCreditoHipotecario(aux);
						preguntasVO[1].setIdPregunta(2);
						preguntasVO[1].setVfPregunta(aux);
						preguntasVO[1].setReferencia(aux);
						if (!superArrayVO.getError()){
							errorVO.setUltInfvalida("AU0701");
							}
						break;
					case 11:// Credito automotriz
						if (size != 1) {
							errorVO.setInfoErronea(
									"AU1101Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						if (aux.equals("V")||aux.equals("F")){
							}else
						aux="F";
						solicitudVO.setCreditoAutomotriz(aux);
						preguntasVO[2].setIdPregunta(3);
						preguntasVO[2].setVfPregunta(aux);
						preguntasVO[2].setReferencia(aux);
						if (!superArrayVO.getError()){
							errorVO.setUltInfvalida("AU1101");
							}
						break;
					default:

					

					}
					}
					pos = pos + 4 + size;
					if (pos == autentificacion.length()) {
						flag = false;
					}
				}
			
				// Answering "V" to the credit-card question makes the four-digit field (tag 04)
				// mandatory.
				if (tdc) {
					if (!di4) {
						errorVO.setInfoErronea("AU0404Informacion requerida", cont);
						superArrayVO.setError(true);
						cont++;
						}
				}
			}else{
				errorVO.setProducto(superArrayVO.getEncabezadoVO()
						.getTipoProducto()+"");
				superArrayVO.setError(true);
			}
			
		}catch(Exception e){
			logger.error(new Date().toString()
					+ "ConvertidorFormatosHD::desentramaAutentificacion::e::"
					+ e.toString());
			// The error text is built from the tag and size seen last before the exception.
			errorVO.setInfoErronea("AU"+
					colocaDos(etiqueta)+colocaDos(size), cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);	
		}
		// Writes back the running error count, which started from the value held on entry.
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		superArrayVO.setPreguntasVO(preguntasVO);
		return superArrayVO;
	}

	/**
	 * Parses the company segment of an input string into the first request of a SuperArrayVO. Field
	 * errors go to the shared errorVO.
	 */


	/**
	 * Metodo que recibe:
	 * <ul>
	 * 	<li>superarray</li>
	 * 	<li>el string de entrada</li>
	 * </ul>
	 * y regresa el objeto llenado<br/>
	 * Este metodo procesa la porcion de compania <br/>
	 * de acuerdo con el registro de autoridad necesario para hacer <br/>
	 * la consulta y llena y retorna el objeto solicitud
	 * 
	 * @param superArrayVO objeto que contiene la solicitud a llenar
	 * @param socredito string de entrada con la porcion de compania
	 * @param estado_solic no se usa en este metodo
	 * @return el superArrayVO con la solicitud llenada
	 */
	private SuperArrayVO desentramaCompania(SuperArrayVO superArrayVO,
			String socredito, boolean estado_solic) {
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux = null;
		String aux2 = null;
		boolean flag = true;
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
		// These counters continue the entry numbering already in the shared errorVO, so this
		// segment's errors are added after earlier ones. They are written back at the end.
		int cont = errorVO.getInfoErroneaCount();
		int cont2 = errorVO.getValorErroneoCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// Slots mark tags that must appear: 0 is the EM header, 1 is tag 00, 2 is 01, 3 is 03, 4
		// is 05, 5 is 09, and 6 to 10 are tags 10 to 14. All other tags are optional.
		boolean flaggerE[] = new boolean[11];
		String flagger[] = {"EM", "EM00", "EM01", "EM03", "EM05", "EM09", "EM10", "EM11", "EM12", "EM13", "EM14"};
		for (int i = 0; i < 11; i++) {
			flaggerE[i] =false;
		}
		try {
			System.out.println("cOMPANIA-----------");
			// Parsing stops once five info errors are on record, counting those already in
			// errorVO, or when errorVO is marked fatal. Each pass reads a 2-char tag, a 2-digit
			// length and that many value chars.
			while (flag && cont < 5 && !errorVO.isFatal()) {
				System.out.println("pos"+pos+" "+ socredito.length() );
				// Empty input, or input that ends exactly on a field boundary, stops the loop
				// here. The missing required tags are then reported below.
				if (pos == socredito.length()) {
					break;
				}
				
				if (socredito.substring(pos, pos + 2).compareTo("EM") == 0) {
					// Lengths 0 to 4 are accepted and the value is parsed as a number. A length of
					// 00 gives an empty string, which parseInt rejects, so the catch records it.
					size = new Integer(socredito.substring(pos + 2, pos + 4));
					flaggerE[0] =true;
					flagger[0] ="EM";
					if (size >= 0 && size <= 4) {
						solicitudVO.setTipoConsulta(Integer.parseInt(socredito
								.substring(pos + 4, pos + 4 + size)));
						// The last valid field is only updated while no error has been flagged on
						// superArrayVO. It therefore names the last good field before the first
						// error.
						if(!superArrayVO.getError()) {
							errorVO.setUltInfvalida("EM"+colocaDos(size));
						}
					} else {
						errorVO.setInfoErronea("EM"
								+ colocaDos(size)
								+ "Longitud de campo no valida", cont);
						superArrayVO.setError(true);
						cont = cont + 1;
					}
				} else {
					if((socredito.substring(pos, pos + 4).charAt(0) < 48 && socredito.substring(pos, pos + 4).charAt(0) > 57)
							&&(socredito.substring(pos, pos + 4).charAt(1) < 48  && socredito.substring(pos, pos + 4).charAt(1) > 57)
							&&(socredito.substring(pos, pos + 4).charAt(2) < 48 && socredito.substring(pos, pos + 4).charAt(2) > 57)
							&&(socredito.substring(pos, pos + 4).charAt(3) < 48 && socredito.substring(pos, pos + 4).charAt(3) > 57)) {
						flag = false;
						size = 0;
					} else {
						// Example: "0105ABCDE" gives tag 1, size 5, value "ABCDE", and the next
						// field starts 9 chars later. A short string or non-digit tag or length
						// throws, and the catch below handles it.
						etiqueta = new Integer(socredito.substring(pos, pos + 2));
						System.out.println("etiqueta "+ etiqueta);
						size = new Integer(socredito.substring(pos + 2,pos + 4));
						System.out.println("size "+size);
						aux = socredito.substring(pos + 4, pos + 4 + size);
						System.out.println("aux "+aux);
						switch (etiqueta) {
							case 0:
								flaggerE[1] = true;
								flagger[1] = "EM0"+etiqueta;
								// Tag 00 must have a length of exactly 1, and its value is not
								// stored.
								if (size > 0 && size <= 1) {
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));											
									}
								} else {
									errorVO.setInfoErronea("EM"	+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 1:
								flaggerE[2] = true;
								flagger[2] = "EM0"+etiqueta;
								if (size >= 0 && size <= 13) {
									solicitudVO.setRfc(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 2:
								if (size >= 0 && size <= 18) {
									solicitudVO.setCurp(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 3:
								flaggerE[3] = true;
								flagger[3] = "EM0"+etiqueta;
								// The first name must not be empty, unlike the other name parts.
								if (size > 0 && size <= 75) {
									solicitudVO.setPrimerNombre(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 4:
								if (size >= 0 && size <= 75) {
									solicitudVO.setSegundoNombre(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 5:
								flaggerE[4] = true;
								flagger[4] = "EM0"+etiqueta;
								if (size >= 0 && size <= 25) {
									solicitudVO.setApellPaterno(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 6:
								if (size >= 0 && size <= 25) {
									solicitudVO.setApellMaterno(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 7:
								if (size >= 0 && size <= 40) {
									solicitudVO.setDireccion(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 8:
								if (size >= 0 && size <= 40) {
									// This appends to the address already stored, so tag 08
									// continues tag 07.
									solicitudVO.setDireccion(solicitudVO.getDireccion()+aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 9:
								flaggerE[5] = true;
								flagger[5] = "EM0"+etiqueta;
								if (size >= 0 && size <= 60) {
									solicitudVO.setDatosDireccion(true);
									solicitudVO.setColonia(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 10:
								flaggerE[6] = true;
								flagger[6] = "EM"+etiqueta;
								if (size >= 0 && size <= 40) {
									solicitudVO.setDelegMunic(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 11:
								flaggerE[7] = true;
								flagger[7] = "EM"+etiqueta;
								if (size >= 0 && size <= 40) {
									solicitudVO.setCiudad(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 12:
								flaggerE[8] = true;
								flagger[8] = "EM"+etiqueta;
								if (size >= 0 && size <= 40) {
									// The state is stored through the mapper. The raw field is
									// kept in aux2 so that tag 13 can quote it.
									solicitudVO.setEstado(mapper.mapper("Edo",aux, false));
									aux2 = "EM"+ colocaDos(etiqueta)
									 + colocaDos(size)+aux;
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 13:
								flaggerE[9] = true;
								flagger[9] = "EM"+etiqueta;
								if (size >= 0 && size <= 10) {
									// The postal code is only checked and stored when tag 12 came
									// earlier in this segment. Otherwise it is neither stored nor
									// reported.
									if(aux2 !=null) {
										if(!analizeCodigoPostal(aux,solicitudVO.getEstado())) {
											// A mismatch is a value error, so it uses the separate
											// cont2 counter and the "PA" prefix, and quotes the
											// state field as read.
											errorVO.setValorErroneo("PA"+colocaDos(etiqueta)+colocaDos(size)+"El codigo postal no pertenece al Estado"+aux2, cont2);
											superArrayVO.setError(true);
											cont2 = cont2 + 1;
										}else {
											solicitudVO.setCodigo(aux);
											if(!superArrayVO.getError()) {
												errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
											}
										}
										
									} 
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 14:
								flaggerE[10] = true;
								flagger[10] = "EM"+etiqueta;
								if (size >= 0 && size <= 2) {
									solicitudVO.setClaveImpuesto(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 15:
								if (size >= 0 && size <= 11) {
									solicitudVO.setNumTelefono(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 16:
								if (size >= 0 && size <= 8) {
									solicitudVO.setNumExtension(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"
											+ colocaDos(etiqueta)
											+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 17:
								if (size >= 0 && size <= 11) {
									solicitudVO.setNumFax(aux);
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							case 18:
								if (size >= 0 && size <= 2) {
									solicitudVO.setOtroPais(mapper.mapper("Nac",aux, false));
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("EM"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Longitud de campo no valida",cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
							// Tag 24 is accepted for its length only, and its value is not stored.
							case 24:
								if (size >= 0 && size <= 64) {
									if(!superArrayVO.getError()) {
										errorVO.setUltInfvalida("EM"+colocaDos(etiqueta)+colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("PN"+ colocaDos(etiqueta)+ colocaDos(size)
											+ "Dato no existente en la consulta", cont);
									superArrayVO.setError(true);
									cont = cont + 1;
								}
								break;
						}
					}
				} 
				// The next field starts past this field's 4-char header and its value.
				pos = (pos + 4) + size;
				if (pos == socredito.length()) {
					flag = false;
				}
			}
			// Every slot whose tag never appeared adds a required-field entry. The total for
			// errorVO stops at 10 entries.
			for(int i=0;i < flagger.length ; i++) {
				if(!flaggerE[i]&&(flagCont<10)) {
					errorVO.setCampoRequerido(flagger[i],flagCont);
					flagCont++;
					superArrayVO.setError(true);
				}
			}			
		} catch (Exception e) {
			logger.error(new Date().toString()+ "ConvertidorFormatosHD::desentramaCompania::e::" + e.toString());
			errorVO.setInfoErronea("PN"+ colocaDos(etiqueta)+ colocaDos(size)+ "Dato no valido", cont);					
			superArrayVO.setError(true);
			cont = cont + 1;
			errorVO.setInfoErroneaCount(cont);
			errorVO.setCampoRequeridoCount(flagCont);
			e.printStackTrace();
		}
		errorVO.setInfoErroneaCount(cont);
		errorVO.setCampoRequeridoCount(flagCont);
		// The edited request is always put back at index 0, the only request this method touches.
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		return superArrayVO;
	}


	/**
	 * Desentrama el segmento de direccion (PA) y carga sus datos en la
	 * solicitud indicada, registrando los errores encontrados.
	 * 
	 * @param superArrayVO contenedor de las solicitudes
	 * @param direccion cadena del segmento de direccion a procesar
	 * @param posicion indice de la solicitud a la que pertenece la direccion
	 * @param isRespuesta indica si el registro es de respuesta
	 * @return el contenedor con la solicitud actualizada
	 */
	private SuperArrayVO desentramaDireccion (SuperArrayVO superArrayVO, String direccion,
			int posicion, boolean isRespuesta) {
		
		int etiqueta = 0;
		boolean flag = true;
		int pos = 0;
		int cont1 = errorVO.getInfoErroneaCount(); // Numero de campos con error de longitud o invalidos
		int cont2 = errorVO.getValorErroneoCount(); // Numero de campos con valor erroneo
		int flagCont = errorVO.getCampoRequeridoCount();
		String aux2 = null;
		Date fecha = null;
		int size = 0;
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(posicion);
		// Index 0 marks the PA field, 1 marks PA04 and 2 marks PA05. These are the three required
		// fields.
		boolean[] flagger = new boolean[3];
		for (int i=0; i < 3; i++)
			flagger[i] = false;
			
		
		try {
			
			// Se procesa mientras no se llegue al maximo de errores
			while (flag && cont1+cont2+flagCont < 5) {

				//Aquí se hace el corte por identificador solo para la dirección
				//Se revisa que el ID de la dirección sea PA
				if (direccion.substring(pos, pos+2).compareTo("PA") == 0) {
					//saltamos las 2 posiciones porque ya identificamos el identificador
					pos += 2;
					size = new Integer(direccion.substring(pos, pos+2));
					
					flagger[0] = true;
					if (size < 0 || size > 40) {
						// The code that records an error is decided when the error happens, before
						// cont1 is incremented.
						errorVO.setInfoErronea("PA"+colocaDos(size)+"Longitud de campo no valida", cont1);
						superArrayVO.setError(true);
						cont1++;
						// This break sits outside the switch, so it leaves the while loop: no
						// further tags are read once the PA length is invalid.
						break;

					} else {
						pos += 2;
						solicitudVO.setDireccion(direccion.substring(pos, pos+size));
						// Guardo la última información válida
						if (!superArrayVO.getError() )
							errorVO.setUltInfvalida("PA"+colocaDos(size));
					}
					
				//Etiquetas secundarias
				} else {
					// The segment opens with "PA" plus a two-digit length, and every later field
					// is a two-digit tag, a two-digit length and the value. For example,
					// "PA05CALLE0105CENTR" gives the address "CALLE" and tag 01 with "CENTR".
					etiqueta = new Integer(direccion.substring(pos, pos+2));
					pos += 2;

					size = new Integer(direccion.substring(pos, pos+2));
					pos += 2;
					// The value is cut before its length is checked, so a length past the end of
					// the string throws and is handled by the catch as "Dato no valido".
					String aux = direccion.substring(pos, pos+size);


					switch (etiqueta) {
						case 0: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								// Inside the switch, break only leaves the switch, so pos still
								// advances by size and parsing continues after a bad field.
								break;
							} else {
								// Tag 00 continues the street address: it is appended with a space
								// instead of replacing it.
								solicitudVO.setDireccion(solicitudVO.getDireccion() + " " + aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 1: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setColonia(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 2: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setDelegMunic(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 3: {
							if (size < 0 || size > 40) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setCiudad(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 4: {
							flagger[1] = true;
							if (size < 0 || size > 4) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setEstado(mapper.mapper("Edo", aux, false));
								aux2 = "PA" + colocaDos(etiqueta) + colocaDos(size) + aux;
							
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 5: {
							flagger[2] = true;
							if (size < 0 || size > 5) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								// The postal code is checked and stored only if tag 04 came
								// earlier. Otherwise PA05 still counts as present but no code is
								// set.
								if (aux2 != null) {
									// The check uses the state after the "Edo" mapping, not the
									// raw text.
									if (!analizeCodigoPostal(aux, solicitudVO.getEstado())) {
										errorVO.setValorErroneo("PA"+colocaDos(etiqueta)+colocaDos(size)+"El codigo postal no pertenece al Estado"+aux2, cont2);
										superArrayVO.setError(true);
										cont2++;
										break;
									} else {
										solicitudVO.setCodigo(aux);
										// Guardo la última información válida
										if (!superArrayVO.getError() )
											errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
									}
								}
							}
							break;
						}
						case 6: {
							if (size < 0 || size > 10) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaResidencia(fecha);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 7: {
							if (size < 0 || size > 11) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setNumTelefono(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 8: {
							if (size < 0 || size > 8) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setNumExtension(aux);
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}								
							break;
						}
						case 9: {
							if (size < 0 || size > 11) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setNumFax(aux);
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 10: {
							if (size < 0 || size > 1) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setTipoDomicilio(mapper.mapper("TDom", aux, false));
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}
						case 11: {
							if (size < 0 || size > 1) {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							} else {
								solicitudVO.setIndicadorDomicilio(mapper.mapper("TAsent", aux, false));
								// Guardo la última información válida
								if (!superArrayVO.getError() )
									errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
							}
							break;
						}

						// Si el registro es de respuesta se pueden obtener datos que vienen en respuesta
						// Si no genero inconsistencia
						case 12: {
							// Tag 12 is accepted only in response records. In a request, it is an
							// error.
							if (isRespuesta) {
								if (size < 0 || size > 10) {
									errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
									superArrayVO.setError(true);
									cont1++;
									break;
								} else {
									fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaReporteDomicilio(fecha);
									// Guardo la última información válida
									if (!superArrayVO.getError() )
										errorVO.setUltInfvalida("PA"+colocaDos(etiqueta)+colocaDos(size));
								}
							} else {
								errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont1);
								superArrayVO.setError(true);
								cont1++;
								break;
							}
							break;
						}
						// Unknown tags are skipped: pos still moves past their value.
						default: {}
					}
				}
				pos += size;
				// Se llego al final de la cadena de direccion
				if (pos == direccion.length())
					flag = false;
			}
			// Only the required-field counter is checked here, not the combined total. If the loop
			// threw, these checks are skipped.
			if (!flagger[0] && flagCont < 5) {
				errorVO.setCampoRequerido("PA", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
			if (!flagger[1] && flagCont < 5) {
				errorVO.setCampoRequerido("PA04", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
			if (!flagger[2] && flagCont < 5) {
				errorVO.setCampoRequerido("PA05", flagCont);
				flagCont++;
				superArrayVO.setError(true);
			}
		}
		catch (Exception e) {
			logger.error(new Date().toString() + 
					"ConvertidorFormatosHD::desentramaDireccion::e::" + e.toString());
			// etiqueta and size hold the last values parsed before the failure. If the failure is
			// in the first PA length, they are 0.
			errorVO.setInfoErronea("PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont1);
			superArrayVO.setError(true);
			cont1++;
			errorVO.setInfoErroneaCount(cont1);
			errorVO.setValorErroneoCount(cont2);
			errorVO.setCampoRequeridoCount(flagCont);
		}
		
		// Marca que la solicitud tiene datos de direccion
		solicitudVO.setDatosDireccion(true);
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		// This counter is one-based: request 0 sets it to 1.
		superArrayVO.setContadorDireccion((posicion + 1));
		superArrayVO.setSolicitudVO(solicitudVO, posicion);
		return superArrayVO;
	}

	/**
	 * Turns tagged HD segments into request and account objects. errorVO is shared by every call on
	 * this instance and carries the error counters from one segment to the next.
	 */


	/**
	 * Metodo para desentramar datos de Empleo
	 */
	private SuperArrayVO desentramaEmpleo(SuperArrayVO vo, String cadena,
			int contador, boolean hdMx){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux = null;
		Date fecha = null;
		boolean flag = true;
		SolicitudVO solicitud = vo.getSolicitudVO(contador);
		int cont1 = errorVO.getInfoErroneaCount();
		int cont2 = errorVO.getValorErroneoCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// flagger[n] marks that tag n-1 was read, and flagger[0] marks the PE name. Tags 17 and 19
		// leave no mark and flagger[2] starts set, so only indexes 8, 13, 14 and 15 matter in the
		// checks after the loop.
		boolean []flagger = new boolean [20];
		for (int i = 0; i < 20; i++){
			flagger[i] = false;
		}
		flagger[2] = true;
		boolean noProp = false; 
		String aux2 = null;
		try{
			// The three error counters come from errorVO and are written back at the end, so the
			// limit of 5 also counts errors from earlier segments of the same request.
			while(flag && (cont1 + cont2 + flagCont) < 5){
				if (cadena.substring(pos, pos+2).compareTo("PE") == 0){
					size = new Integer(cadena.substring(pos+2, pos+4)).intValue();
					flagger[0] = true;
					if (size >= 0 && size <= 40){
						aux = new String(cadena.substring(pos+4, pos+4+size));
						solicitud.setNombreEmpresa(aux);
						// The last valid field is only recorded while the request has no error, so
						// it keeps the last good field before the first failure.
						if (!vo.getError())
							errorVO.setUltInfvalida("PE" + colocaDos(size));
						if (aux.compareTo("NO PROPORCIONADO") != 0)
							noProp = true;
					}
					else{
						errorVO.setInfoErronea("PE"+colocaDos(size)+
								"Longitud de campo no valida", cont1);
						vo.setError(true);
						cont1++;
					}
				}
				else{
					etiqueta = new Integer(cadena.substring(pos,pos+2)).intValue();
					size = new Integer(cadena.substring(pos+2,pos+4)).intValue();
					// aux is cut before the length is range-checked, so a length running past the
					// end of cadena throws and is reported as "Dato no valido" rather than
					// "Longitud de campo no valida". A non-numeric tag or length also throws here.
					aux = new String(cadena.substring(pos+4,pos+4+size));
					// Tags above 19 match no case. They are skipped with no error but still
					// advance pos.
					switch (etiqueta){
					case 0 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){
							solicitud.setDireccionEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}
						break;
					case 1 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){
							solicitud.setDireccionEmp(solicitud.getDireccionEmp()+
									" "+aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 2 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){	
							solicitud.setColoniaEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 3 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){	
							solicitud.setDelegMunicEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 4 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 40){	
							solicitud.setCiudadEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;	
					case 5 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 4){
							solicitud.setEstadoEmp(mapper.mapper("Edo",aux,false));
							// aux2 keeps the raw state segment for the postal-code error message
							// and shows case 6 that a state was read.
							aux2 = "PE"+colocaDos(etiqueta)+colocaDos(size)+aux;
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 6 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 5){
							// The postal code is only checked once the state has been read
							if (aux2 == null)
								break;
							if (!analizeCodigoPostal(aux,solicitud.getEstadoEmp())){
								errorVO.setValorErroneo("PE"+colocaDos(etiqueta)+colocaDos(size)+
										"El codigo postal no pertenece al Estado "+aux2, cont2);
								vo.setError(true);
								cont2++;
							}
							else{
								solicitud.setCodigoEmp(aux);
								if (!vo.getError())
									errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 7 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 11){	
							solicitud.setNumTelefonoEmp(aux);	
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 8 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 8){
							solicitud.setNumExtensionEmp(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 9 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 11){
							solicitud.setNumFaxEmp(aux);
							if (!vo.getError())	
							errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 10 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 30){
							solicitud.setPuesto(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 11 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 8){
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							solicitud.setFechaContratacion(fecha);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 12 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 2){
							solicitud.setCveUnidadMonetaria(
									mapper.mapper("Nac", aux, false));
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 13 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 9){
							// A value that is not a number throws here and ends parsing through
							// the catch. Nine digits always fit in an int.
							solicitud.setSueldo(new Integer(aux).intValue());
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 14 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 1){
							solicitud.setCveSalarioBase(
									mapper.mapper("FPago", aux, false));
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 15 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 15){
							solicitud.setCveEmpleado(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 16 :
						flagger[etiqueta+1] = true;
						if (size >= 0 && size <= 8){
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							solicitud.setFechaUltDia(fecha);
							if (!vo.getError())
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					// Tags 17 to 19 are accepted only when hdMx is set and count as an error
					// otherwise. These two dates need exactly 8 characters, while tags 11 and 16
					// accept up to 8.
					case 17 :
						if (hdMx){
							if (size == 8){
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitud.setFechaRegistroEmp(fecha);
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
							else{
								errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
										"Longitud de campo no valida", cont1);
								vo.setError(true);
								cont1++;
							}	
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Dato no existente en la consulta", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 18 :
						flagger[etiqueta+1] = true;
						if (hdMx){
							if (size == 8){
								fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitud.setFechaVerifEmp(fecha);
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
							else{
								errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
										"Longitud de campo no valida", cont1);
								vo.setError(true);
								cont1++;
							}	
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Dato no existente en la consulta", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					case 19 :
						if (hdMx){
							if (size == 1){
								solicitud.setModoVerificacion(aux);
								errorVO.setUltInfvalida("PE"+colocaDos(etiqueta)+colocaDos(size));
							}
						}
						else{
							errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
									"Dato no existente en la consulta", cont1);
							vo.setError(true);
							cont1++;
						}	
						break;
					}
				}
				// Each segment is a two-character tag, a two-digit length and a value of that
				// length, so the next tag starts 4+size further on. For "PE05ACMES" the size is 5,
				// the value is "ACMES" and pos moves from 0 to 9. Parsing ends only when pos lands
				// exactly on the end of cadena; an overshoot makes the next substring throw into
				// the catch.
				pos = pos +4 + size;
				if (pos == cadena.length())
					flag = false;
			}
			//Aqui van los datos validados para los datos requeridos
			//Revisando datos de Empleo
			if (flagger[13]){
				if (!flagger[14]){
					if (flagCont < 5){
						errorVO.setCampoRequerido("PE13", flagCont);
						flagCont++;
						vo.setError(true);
					}	
				}	
				if (!flagger[15]){
					if (flagCont < 5){
						errorVO.setCampoRequerido("PE14", flagCont);
						flagCont++;
						vo.setError(true);
					}	
				}	
			}
			else if (flagger[8] && !noProp){
				errorVO.setCampoRequerido("PE", flagCont);
				flagCont++;
				vo.setError(true);
			}	
		}
		catch(Exception e){
			logger.error(new Date().toString() +"ConvertidorFormatosHD::desentramaEmpleo::e::"+ e.toString()) ;
			errorVO.setInfoErronea("PE"+colocaDos(etiqueta)+colocaDos(size)+
					"Dato no valido", cont1);
			vo.setError(true);
			cont1++;
			errorVO.setInfoErroneaCount(cont1);
			errorVO.setValorErroneoCount(cont2);
			errorVO.setCampoRequeridoCount(flagCont);
		}
		// These run even after an exception, so the solicitud is always stored as having
		// employment data and the counter always moves to the next slot.
		solicitud.setDatosEmpleo(true);
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		vo.setContadorEmpleo(contador+1);
		vo.setSolicitudVO(solicitud, contador);
		return vo;
	}
	
	/**
	 * Metodo para desentramar datos de Cuenta
	 */
	private SuperArrayVO desentramaCuenta(SuperArrayVO vo, String cadena,int contador){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux = null;
		boolean flag = true;
		CuentaVO cuenta = vo.getCuentaVO(contador);
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contFlag = errorVO.getCampoRequeridoCount();
		try{
			// This uses the same layout and the same shared limit of 5 as employment. "PI" carries
			// the account number (up to 25), tag 00 the grantor key (up to 10) and tag 01 the
			// grantor name (up to 16); other tags are skipped.
			while(flag && (cont + contVal + contFlag)< 5){
				if (cadena.substring(pos, pos+2).compareTo("PI") == 0){
					size = new Integer(cadena.substring(pos+2, pos+4)).intValue();
					if (size >= 0 && size <= 25){
						cuenta.setNoCuenta(new String(cadena.substring(pos+4, pos+4+size)));
						if (!vo.getError())
							errorVO.setUltInfvalida("PI"+colocaDos(size));
					}
					else{
						errorVO.setInfoErronea("PI"+colocaDos(size)+
								"Longitud de campo no valida", cont);
						vo.setError(true);
						cont++;
					}
				}
				else{
					etiqueta = new Integer(cadena.substring(pos,pos+2)).intValue();
					size = new Integer(cadena.substring(pos+2,pos+4)).intValue();
					aux = new String(cadena.substring(pos+4,pos+4+size));
					switch (etiqueta){
					case 0 :
						if (size >= 0 && size <= 10){
							cuenta.setClaveOtorgante(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont);
							vo.setError(true);
							cont++;
						}	
						break;
					case 1 :
						if (size >= 0 && size <= 16){
							cuenta.setNombreOtorgante(aux);
							if (!vo.getError())
								errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
						}
						else{
							errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+
									"Longitud de campo no valida", cont);
							vo.setError(true);
							cont++;
						}	
						break;
					}
					
				}
				pos = pos +4 + size;
				if (pos == cadena.length())
					flag = false;
			}
		}
		catch(Exception e){
			logger.error(new Date().toString() +"ConvertidorFormatosHD::desentramaCuenta::e::"+ e.toString()) ;
			errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+
					"Dato no valido", cont);
			vo.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// Only the info-error count is written back. The value-error and required-field counts are
		// read here just to bound the loop.
		errorVO.setInfoErroneaCount(cont);
		vo.setCuentaVO(cuenta, contador);
		// This runs after a failure too, so the account slot always advances.
		vo.setContadorCuenta(contador+1);
		return vo;
	}

	/**
	 * Convertidor de lineas procesadas del archivo de respuesta INTL HD
	 */
 

    		
    /**
     * Desarma el mensaje con una respuesta.  Lee desde el segmento HD y completa el SuperArrayVO.
     * @param INTLHD respuesta completa
     * @return SuperArrayVO con los segmentos desentramados
     */
    public SuperArrayVO desentramaRespuestaINTLHD(String INTLHD){

    	// Must be recreated before separaSegmentosRespuestaHD runs, since the separator and every
    	// parser record into it and its counters carry over from one segment to the next.
    	errorVO = new ErrorVO();
    	
    	SuperArrayVO superArrayVO = new SuperArrayVO();
        try {
        		    
            //Arreglo que almacenara los segmentos de la respuesta
            String [] segmentos;
            //Separa los segmentos de la respuesta            
            segmentos = separaSegmentosRespuestaHD(INTLHD);
            
            for(int i=0; i<segmentos.length;i++){
            logger.info("segmentos HD "+segmentos[i]);
            }
            //Llama a desentramaEncabezado
            superArrayVO = desentramaRespuestaEncabezado(superArrayVO,segmentos[0],true);
            // separaSegmentosRespuestaHD sets the segmento of errorVO when a segment arrives out
            // of order; in that case only the header is parsed and the result is returned flagged
            // as error.
            logger.info("errorVO.getSegmento() 1"+superArrayVO.getError()+" "+errorVO.getEtiquetaSegmento());
            //Revisa si encontro errores en el segmento
            if(errorVO.getSegmento()==null && errorVO.getEtiquetaSegmento()==null){
                //Llama a desentramaCompania
                superArrayVO = desentramaCompania(superArrayVO,segmentos[1],true);

        		System.err.println(segmentos[2]);
                //Llama a desentramaCuentas
                if(segmentos[2].compareTo("---")!=0){
                    // Accounts are walked by index so array positions match the size given to
                    // initCuenta; the trailing null slot is stored as a null account at its index.
                    String [] cue = separaCuentasRespuesta(segmentos[2]);
                    System.err.println(cue.length);
                    superArrayVO.initCuenta(cue.length);
                    for(int i=0;i<cue.length;i++){
                        if(cue[i]!=null){
                            superArrayVO = desentramaCuentas(superArrayVO,cue[i],i);
                        }else
                            superArrayVO.setCuentaVO(null,i);
                    }
                }
                logger.info("errorVO.getSegmento() 2"+superArrayVO.getError());
System.out.println("errorVO.getSegmento() 2"+superArrayVO.getError());
                //Llama a desentramaConsultaEfectuada
                if(segmentos[3].compareTo("---")!=0){
                // Unlike accounts, null slots here are skipped rather than stored.
                String [] ce = separaConsultaEfectuada(segmentos[3]);
                superArrayVO.initConsultaEfectuada(ce.length);
                for(int i=0;i<ce.length;i++){
                    if(ce[i]!=null){
                        superArrayVO = desentramaConsultaEfectuada(superArrayVO,ce[i],i);
                    }
                }
                }
                //Llama a desentramaCierre
                if(segmentos[4].compareTo("---")!=0){
                    superArrayVO = desentramaRespuestaCierre(superArrayVO,segmentos[4]);
                }
                logger.info("errorVO.getSegmento() 3"+superArrayVO.getError());
            }else{
                superArrayVO.setError(true);
                return superArrayVO;
            }
            
        } catch (Exception e) {
               // Short input, a non-numeric length or a field running past the end of its line all
               // end here; the partly filled result is still returned with the error flag set.
               logger.error(new Date().toString()+"ConvertidorFormatosHD::desentramaRespuestaINTL::e::"+e.toString());

            superArrayVO.setError(true);
            e.printStackTrace();
            
        }
        return superArrayVO;    	
    	
    }    
    
    /**
     * Separa la linea de la respuesta por segmentos.
     * @param INTL respuesta completa
     * @return arreglo con los segmentos HD, EM, CR, ER y CI
     */
    private String[] separaSegmentosRespuestaHD(String INTL){
    	
        int i = 0;
        String cadena;
        // Index 0 is HD, 1 EM, 2 CR, 3 ER and 4 CI. "---" marks a segment not found, and the
        // caller skips those. Input shorter than 49 characters throws in the fixed-length header
        // read below; an HD line found later replaces that default.
        String[] segmentos = new String[5];
        //Inicializa el arreglo en vacio
        for(int k=0;k<5;k++)
            segmentos[k] = "---";
        //Lee el encabezado que es una cadena de 49
        segmentos[0] = INTL.substring(0,49);
        
        //String que indica el ultimo segmento leido
        String cadi = "---";
        
        String [] respuestas = new String [5];
        
        // Every line needs at least two characters; a shorter one throws from substring and aborts
        // the whole response.
        respuestas=INTL.split("\r?\n");
        //Recorre el arreglo

        for ( i = 0; i<respuestas.length; i++ ) {
            //Almacena la linea en turno
            cadena = respuestas[i];
            //Recupera el identificador del segmento
            if ( cadena.substring(0,2).compareTo("HD") == 0){
                segmentos[0] = cadena;
                cadi = "HD";
            }
            //Recupera el identificador del segmento y comprueba que siga a un segmento HD
            if ( cadena.substring(0,2).compareTo("EM") == 0){
                // Order is enforced through cadi: EM is kept only right after HD, CR only right
                // after EM.
                if(cadi.compareTo("HD")==0){
                    segmentos[1] = cadena;
                    cadi = "EM";
                }
                else
                	errorVO.setSegmento("EM");
            }
            //Recupera el identificador del segmento y comprueba que siga a un segmento EM
            if ( cadena.substring(0,2).compareTo("CR") == 0){
                if(cadi.compareTo("EM")==0){
                    segmentos[2] = cadena;
                    cadi = "CR";
                }
                else
                	errorVO.setSegmento("CR");
            }
            //Recupera el identificador del segmento y comprueba que siga a un segmento CR o EM
            if ( cadena.substring(0,2).compareTo("ER") == 0){
                // ER may follow CR or EM directly; out of order it is recorded as an EM error only
                // when no EM has been kept.
                if(cadi.compareTo("CR")==0 || cadi.compareTo("EM")==0){
                    segmentos[3] = cadena;
                    cadi = "ER";
                }
                else if(segmentos[1].compareTo("---")==0)
                	errorVO.setSegmento("EM");
            }
            if ( cadena.substring(0,2).compareTo("CI") == 0){                
                // CI does not update cadi, so any lines after it are still checked against the
                // segment that preceded CI.
                if(cadi.compareTo("ER")==0 || cadi.compareTo("CR")==0 || cadi.compareTo("EM")==0){
                    segmentos[4] = cadena;
                }
                else if(segmentos[1].compareTo("---")==0 || segmentos[0].compareTo("---")==0)
                	errorVO.setSegmento("CI");
            }
        }
        return segmentos;
    	
    }
    
    /**
     * Separa las cuentas (CR) en la respuesta
     * @param cuenta segmento de cuentas
     * @return arreglo con cada cuenta
     */
    private String[] separaCuentasRespuesta(String cuenta) {
        
        int posi= 0;
		int posf = 0;
		int cant = 0;
		int size = 0;
		
		do{
		    if(posi>=cuenta.length()){
				// First pass walks tag(2) + length(2) + value fields and counts those tagged CR. A
				// segment holding exactly one account that ends exactly at the string end exits
				// the loop instead; otherwise reaching the end leads into this split. The array
				// gets one slot more than the CR count, so its last slot comes back null. Example:
				// "CR000103ABCCR000101Z" has two CR fields and yields {"CR000103ABC", "CR000101Z",
				// null}.
				cant++;
				String [] cuentas = new String[cant];
				posi= 0;
				posf = 0;
				int i = 0;
				while(posf<cuenta.length()){
				    // A CR at position 0 is skipped so the first piece is never empty; each later
				    // CR closes the piece before it.
				    if(cuenta.substring(posf,posf+2).compareTo("CR")==0 && posf>0){
						cuentas[i]=cuenta.substring(posi,posf);
						posi = posf;
						i++;
				    }
					// The length must be two decimal digits; anything else throws
					// NumberFormatException, which propagates to desentramaRespuestaINTLHD.
					size = (new Integer(cuenta.substring(posf+2,posf+4))).intValue();
					posf = posf+4+size;
				}
				cuentas[i+1]=cuenta.substring(posi,posf);
				//Recorre el ultimo elemento si quedo un hueco antes de el
				if(cuentas[cuentas.length-2]==null && cuentas[cuentas.length-1]!=null){
				    cuentas[cuentas.length-2]=cuentas[cuentas.length-1];
				    cuentas[cuentas.length-1]=null;
				}
				return cuentas;
		    }	

			if(cuenta.substring(posi,posi+2).compareTo("CR")==0)
				cant++;
			size = (new Integer(cuenta.substring(posi+2,posi+4))).intValue();
			posi = posi+4+size;

		}while(!(posi==cuenta.length() && cant==1));
		
		// Reached only with a single CR field ending exactly at the string end; the whole segment
		// is then the one account.
		String[] cuentas = new String[1];
		cuentas[0]=cuenta;
		return cuentas;
    }    

    /**
     * Separa consultas efectuadas en la respuesta 
     * @param consulta segmento de consultas efectuadas
     * @return arreglo con cada consulta
     */
    private String[] separaConsultaEfectuada(String consulta) {
        
        int posi= 0;
		int posf = 0;
		int cant = 0;
		int size = 0;
		
		do{

		    // Same scheme as separaCuentasRespuesta, with ER, the inquiry line's tag, as the tag
		    // that starts each consultation.
		    if(posi>=consulta.length()){
				cant++;
				String [] consultas = new String[cant];
				posi= 0;
				posf = 0;
				int i = 0;
				while(posf<consulta.length()){
				    if(consulta.substring(posf,posf+2).compareTo("ER")==0 && posf>0){
				        consultas[i]=consulta.substring(posi,posf);
						posi = posf;
						i++;
				    }
					size = (new Integer(consulta.substring(posf+2,posf+4))).intValue();
					posf = posf+4+size;
				}
				consultas[i+1]=consulta.substring(posi,posf);
				//Recorre el ultimo elemento si quedo un hueco antes de el
				if(consultas[consultas.length-2]==null && consultas[consultas.length-1]!=null){
				    consultas[consultas.length-2]=consultas[consultas.length-1];
				    consultas[consultas.length-1]=null;
				}
				return consultas;
		    }	
		    
			if(consulta.substring(posi,posi+2).compareTo("ER")==0)
				cant++;
			size = (new Integer(consulta.substring(posi+2,posi+4))).intValue();
			posi = posi+4+size;
		}while(!(posi==consulta.length() && cant==1));
		
		String[] consultas = new String[1];
		consultas[0]=consulta;
		return consultas;
    }	
    
    
    /**
     * Desentramar el encabezado de un archivo de respuesta.  Etiqueta del encabezado HD.
     * @param superArrayVO contenedor a completar
     * @param encabezado segmento HD
     * @param isRrespuesta indica si es respuesta
     * @return SuperArrayVO con el encabezado
     */
    private SuperArrayVO desentramaRespuestaEncabezado(SuperArrayVO superArrayVO,String encabezado,boolean isRrespuesta) {
        int pos = 0;
        int etiqueta = 0;
        int size = 0;
        boolean flag = true;
        EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
        // Both counters continue from what earlier segments recorded; each error is written at
        // index cont, then the counter advances. They are stored back on exit, including after an
        // exception.
        int cont = errorVO.getInfoErroneaCount();
        int flagCont = errorVO.getCampoRequeridoCount();
        boolean [] flagger;
        String aux;
        
        flagger = new boolean[5];
        for(int i = 0; i < 5 ; i++)
            flagger[i] = false;
        
        try{
System.out.println("ENCABEZADO-----------");                    
            
            // Parsing stops once five invalid fields are recorded, counting those from earlier
            // segments.
            while(flag && cont<5 && !errorVO.isFatal()) {
System.out.println("pos "+pos+" "+encabezado.length());
                if(pos==encabezado.length())
                    break;
                
System.out.println("cadena "+pos+" "+encabezado.substring(pos,pos+2));
                // The segment opens with the HD tag itself; its value, 0 to 4 characters, is the
                // reference number.
                if ( encabezado.substring(pos,pos+2).compareTo("HD") == 0 ) {
                    
                    size = (new Integer(encabezado.substring(pos+2,pos+4))).intValue();
System.out.println("size "+size);
                    flagger[0] = true;
                    
                    if ( size >= 0 && size <= 4 ){
                    	System.out.println("pase "+encabezado.substring(pos+4,pos+4+size));
            			encabezadoVO.setNumeroReferencia(encabezado.substring(pos+4,pos+4+size));
            			// ultInfvalida keeps the last field accepted before the first error; once
            			// an error is flagged it stops changing.
            			if(!superArrayVO.getError())
            			    errorVO.setUltInfvalida("HD"+colocaDos(size));
                    	
                    	
                    }
                    else{
                        errorVO.setInfoErronea("HD"+colocaDos(size)+"Indicador de lote",cont);
                        superArrayVO.setError(true);
                        cont++;
                        
                    }	
                }
                else if(encabezado.substring(pos,pos+4).charAt(0) < 48 && encabezado.substring(pos,pos+4).charAt(0) > 57 && encabezado.substring(pos,pos+4).charAt(1) < 48 && encabezado.substring(pos,pos+4).charAt(1) > 57 && encabezado.substring(pos,pos+4).charAt(2) < 48 && encabezado.substring(pos,pos+4).charAt(2) > 57 && encabezado.substring(pos,pos+4).charAt(3) < 48 && encabezado.substring(pos,pos+4).charAt(3) > 57){
        		   flag = false;
        		   size = 0;
                }		        
                else{
                    // Any other field must start with a two-digit numeric tag; tags outside 00 to
                    // 03 are stepped over without effect.
                    etiqueta = (new Integer(encabezado.substring(pos,pos+2))).intValue();
System.out.println("etiqueta "+etiqueta);                
                    
                    size = (new Integer(encabezado.substring(pos+2,pos+4))).intValue();
System.out.println("size "+size);                    
                    aux = encabezado.substring(pos+4,pos+4+size);
System.out.println("aux "+aux);
                    switch(etiqueta) {
                
                    case 0:
                        flagger[1] = true;
                    
                        if(size==0){
                            aux = "NO PROPORCIONADO";
                        }
                        
                        // Tag 00 accepts up to 4 characters; an empty value is stored as "NO PROPORCIONADO".
                        if(size>=0 && size<=4){
                            
                            encabezadoVO.setConFolio(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }else{
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
                            superArrayVO.setError(true);
                            cont++;
                        }
                        
                        break;
                        
                    case 1:
                        flagger[2] = true;
                        
                        // Tag 01 accepts an empty or one-character value.
                        if(size<0 || size>1){
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;                            
                        }else{
                            
                            encabezadoVO.setClaveRetorno(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }
                        
                        break;

                    case 2:
                        flagger[3] = true;
                        
                        // Tag 02 needs 1 to 10 characters.
                        if(size<=0 || size>10){
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;
                            
                        }else{
                            
                            encabezadoVO.setClaveUsuario(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }
                        
                        break;
                        
                    case 3:
                        flagger[4] = true;
                        
                        if(size<0 || size>8){
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
                            superArrayVO.setError(true);
                            cont++;
                            
                        }else{
                                                        
                            // Tag 03 holds up to 8 characters, read by Util as ddmmyyyy.
                            encabezadoVO.setFechaConsulta(Util.dConvierteFechaddmmyyyy(aux));
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }

                        break;
                    }
                }
                // Each field takes 4 + size characters: "0203ABC" is tag 02, size 03, value "ABC",
                // moving pos by 7.
                pos = pos+4+size;
                System.out.println("total : "+pos);
                if(pos==encabezado.length()) 
                    flag = false;
            }

            
            // Missing fields take consecutive required-field slots starting at flagCont; once five
            // slots are used, a missing field is neither recorded nor flagged as error here.
            if(!flagger[0] && flagCont<5){
                errorVO.setCampoRequerido("HD",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[1] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"01",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[2] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"02",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[3] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"03",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[4] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"04",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
      
        }catch(Exception e){
               logger.error(new Date().toString()+"ConvertidorFormatosHD::desentramaEncabezado::e::"+e.toString());

            // Any exception stops reading the rest of the segment and is recorded with the last
            // tag and size read.
            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido",cont);
            superArrayVO.setError(true);
            cont++;
                
            errorVO.setInfoErroneaCount(cont);
            errorVO.setCampoRequeridoCount(flagCont);
            e.printStackTrace();
        }
        
        errorVO.setInfoErroneaCount(cont);
        errorVO.setCampoRequeridoCount(flagCont);
        // Written back even after an exception, so fields parsed before the failure are kept.
        superArrayVO.setEncabezadoVO(encabezadoVO);
        return superArrayVO;        
    }    
    
    /**
     * Encabezado cierre ultimo elemento, etiqueta CI
     * @param superArrayVO contenedor a completar
     * @param cierre segmento CI
     * @return SuperArrayVO con el cierre
     */
    private SuperArrayVO desentramaRespuestaCierre(SuperArrayVO superArrayVO,String cierre) {
        int pos = 0;
        int etiqueta = 0;
        int size = 0;
        boolean flag = true;
        EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
        ResumenVO resumenVO = superArrayVO.getResumenVO();
        int cont = errorVO.getInfoErroneaCount();
        int flagCont = errorVO.getCampoRequeridoCount();
        boolean [] flagger;
        String aux;
        
        flagger = new boolean[2];
        for(int i = 0; i < 2 ; i++)
            flagger[i] = false;
        
        try{
System.out.println("CIERRE-----------");  
            // Shares cont with earlier segments but stops at three; if three invalid fields are
            // already recorded the loop body does not run. An empty CI line skips it as well.
            while(flag && cont<3 && !errorVO.isFatal() && pos!=cierre.length()) {
                if (cierre.substring(pos,pos+2).compareTo("CI") == 0) {
                    
                    size = (new Integer(cierre.substring(pos+2,pos+4))).intValue();
                    flagger[0] = true;
                    
                    if ( size >= 0 && size <= 4 ){
            			if(!superArrayVO.getError())
            			    errorVO.setUltInfvalida("CI"+colocaDos(size));
                    	
                    	
                    }
                    else{
                        errorVO.setInfoErronea("CI"+colocaDos(size)+"Indicador de lote",cont);
                        superArrayVO.setError(true);
                        cont++;
                    }	
                }
                else if(cierre.substring(pos,pos+4).charAt(0) < 48 && cierre.substring(pos,pos+4).charAt(0) > 57 && cierre.substring(pos,pos+4).charAt(1) < 48 && cierre.substring(pos,pos+4).charAt(1) > 57 && cierre.substring(pos,pos+4).charAt(2) < 48 && cierre.substring(pos,pos+4).charAt(2) > 57 && cierre.substring(pos,pos+4).charAt(3) < 48 && cierre.substring(pos,pos+4).charAt(3) > 57){
         		   flag = false;
                    size = 0;         		   
                }		        
                else{
                    etiqueta = (new Integer(cierre.substring(pos,pos+2))).intValue();
System.out.println("etiqueta "+etiqueta);                
                    
                    size = (new Integer(cierre.substring(pos+2,pos+4))).intValue();
System.out.println("size "+size);                    
                    aux = cierre.substring(pos+4,pos+4+size);
System.out.println("aux "+aux);
                    switch(etiqueta) {
                
                    case 0:
                        flagger[1] = true;
                    
                        if(size>0 && size<=4){
                            
                            // Tag 00 here overwrites the conFolio set while parsing the header.
                            encabezadoVO.setConFolio(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("CI"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }else{
                            
                            errorVO.setInfoErronea("CI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;
                        }
                        
                        break;
                        
                    case 2:
                    
                        // Tag 02 accepts up to 10 characters as the control number.
                        if(size<0 || size>10){
                            
                            errorVO.setInfoErronea("CI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;
                        }else{
                            
                            resumenVO.setNumControl(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("CI"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }
                        
                        break;
                    }
                }
                pos = pos+4+size;
                if(pos==cierre.length()) 
                    flag = false;
            }

            // Only the CI tag itself is checked as required.
            if(!flagger[0]&& flagCont<5){
                errorVO.setCampoRequerido("CI",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
        }catch(Exception e){
               logger.error(new Date().toString()+"ConvertidorFormatosHD::desentramaCierre::e::"+e.toString());
 
            errorVO.setInfoErronea("CI"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido",cont);
            superArrayVO.setError(true);
            cont++;
                
            errorVO.setInfoErroneaCount(cont);
            errorVO.setCampoRequeridoCount(flagCont);
            e.printStackTrace();
        }
        
        errorVO.setInfoErroneaCount(cont);
        errorVO.setCampoRequeridoCount(flagCont);
        superArrayVO.setEncabezadoVO(encabezadoVO);
        superArrayVO.setResumenVO(resumenVO);
        return superArrayVO;        
    }

	/**
	 * Parses the tagged strings of the HD format into the value objects held by a SuperArrayVO. Errors
	 * are counted in errorVO, and parsing stops at five errors in total.
	 */


	/**
	 * este metodo recibe información estructurada cuentas y se asigna a un objeto cuetas
	 * si encuentra error en la información lo contabiliza
	 * al terminar la cuenta se asigna al superArrayVO en la posicion indicada
	 * @param superArrayVO
	 * @param consulta
	 * @param posicion posicion de la cuenta dentro del superArrayVO
	 * @return
	 */
	private SuperArrayVO desentramaCuentas(SuperArrayVO superArrayVO, String consulta, int posicion) {
		//Variables que ocuparemos
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag=true;
		Date fecha=null;
		CuentaVO cuentaVO = superArrayVO.getCuentaVO(posicion);
		boolean[] flagger = {false, false};
	// The counters are read from the shared errorVO and written back at the end, so errorVO must
	// be set before this runs. Counts build up across sections and accounts.
	int cont = errorVO.getInfoErroneaCount();
	int contVal = errorVO.getValorErroneoCount();
	int contFlag = errorVO.getCampoRequeridoCount();
		try {
			logger.info("CUENTAS-----------");
			System.out.println("CUENTAS-----------");
			System.out.println("superArrayVO.setError(true); "+ superArrayVO.getError());
			//se detiene al llegar a 5 errores acumulados
			while ( flag && (cont + contVal +  contFlag) < 5 ) {
				//etiqueta
				if ( (consulta.substring(pos, (pos + 2))).compareTo("CR") == 0) {
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					System.out.println("size : " + size);
					flagger[0]=true;
					// Only the CR branch checks the length before cutting the value.
					if (size >= 0 && size <= 5) {
						cuentaVO.setClaveOtorgante(consulta.substring((pos + 4), (pos + 4 + size))  );
						// The last valid field is recorded only until the first error is flagged,
						// so it names the field just before the first failure.
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("CR" + colocaDos(size));
						}
					} else { 
						errorVO.setInfoErronea("CR" + colocaDos(size) + "Longitud de campo no valida", cont );
						 superArrayVO.setError(true);
						 cont++;
					}
				}else{
					// Tags other than CR must be two digits. A non-numeric tag or length throws
					// NumberFormatException, which the catch reports as "Dato no valido".
					etiqueta = new Integer(consulta.substring(pos, (pos + 2))).intValue();
					System.out.println("etiqueta : " + etiqueta);
					logger.info("etiqueta : " + etiqueta);
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					logger.info("size : " + size);
					System.out.println("size : " + size);
					// The value is cut before its length is checked, so a length that runs past
					// the end throws here. That field is then reported as invalid data, not
					// invalid length.
					String aux = consulta.substring((pos + 4), (pos + 4 + size))  ;
					logger.info("aux : " + aux);
					System.out.println("aux : " + aux);
					System.out.println("superArrayVO.setError(true); "+ superArrayVO.getError());
					logger.info("superArrayVO.setError(true); "+ superArrayVO.getError());
					//
					//validacion de longitud del campo
					//
					switch (etiqueta) {
					// A tag with no case below is skipped without an error, and its length still
					// moves pos forward.
					case 0:
						if (size >= 0 && size <= 13) {
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 1:
						if (size >= 0 && size <= 10) {
							cuentaVO.setNoCuenta(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 2:
						if (size >= 0 && size <= 99) {
							cuentaVO.setNombreOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 3:
						if (size >= 0 && size <= 99) {
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 5:
						if (size >= 0 && size <= 8) {
							// Dates are parsed as ddmmyyyy by Util.
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							cuentaVO.setFechaApertura(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 8:
						if (size >= 0 && size <= 4) {
							cuentaVO.setCveobservacion(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
						case 18:
						if (size >= 0 && size <= 8) {
							fecha = Util.dConvierteFechaddmmyyyy(aux);
							cuentaVO.setFechaCierreCta(fecha);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 23:
						if (size >= 0 && size <= 24) {
							cuentaVO.setHistPagos(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					}
				}
				// Each field is a two-char tag, a two-digit length and that many characters, so
				// the next field starts 4 + size further on. For example, "0105A1234" is tag 01
				// with size 5 and value "A1234", and the next tag begins at 9. The loop ends only
				// when pos lands exactly on the end of the string. A trailing partial field makes
				// substring throw, and the catch reports it.
				pos = pos + 4 + size;
				if(pos == consulta.length()){
					flag=false;
				}
			}//fin del ciclo
			logger.info("superArrayVO.setError(true); "+ superArrayVO.getError());
			//si no vino la etiqueta CR se marca como campo requerido
			if(!flagger[0]){
				logger.info("pase a primer flaager[o]");
				errorVO.setCampoRequerido("CR", contFlag);
				contFlag++;
				superArrayVO.setError(true);
			}
			//metemos campos que no me interezan para el HD
			cuentaVO.setNombreOtorgante("SIC");
			// NombreOtorgante was just set to "SIC", which replaces any name read from tag 02. The
			// fields below are fixed defaults for this format.
			cuentaVO.setFechaActualizacion(new Date());
			cuentaVO.setCveTipoResp("CO");
			cuentaVO.setValorActivo(new Long(0));
			cuentaVO.setNumPagos(new Long(0));
			cuentaVO.setMontoPagar(new Long(0));
			cuentaVO.setCreditoMaximo(new Long(0));
			cuentaVO.setSaldoActual(new Long(0));
			cuentaVO.setLimiteCredito(new Long(0));
			cuentaVO.setSaldoVencido(new Long(0));
			cuentaVO.setNumPagosVencidos(new Long(0));
			cuentaVO.setTotalPagoRep(new Long(0));
			cuentaVO.setTotalPagosCalificados2(0);
			cuentaVO.setTotalPagosCalificados3(0);
			cuentaVO.setTotalPagosCalificados4(0);
			cuentaVO.setTotalPagosCalificados5(0);
			cuentaVO.setSaldoVencPeorAtraso(new Long(0));
		} catch ( Exception e ) {
			e.printStackTrace();
			logger.error (new java.util.Date().toString() + "ConvertidorFormatosHD::desentramaCuentas::e::" + e.toString() );
			// The message uses the tag and size of the last field parsed. If the exception came
			// while reading the current field, these can belong to the previous one.
			errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont );
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// contVal is only read for the limit and is never written back here.
		errorVO.setInfoErroneaCount(cont);
		errorVO.setCampoRequeridoCount(contFlag);
		// The account is stored back in the same slot it was read from, so each call fills only
		// its own position.
		superArrayVO.setCuentaVO(cuentaVO, posicion);
		return superArrayVO;
	}

	/**
	 * este metodo recibe información estructurada de consulta efectuada
	 * se desentrama esta estructura y se asigna a un objeto consultavo
	 * si encuentra errores en los datos se contabiliza
	 * al terminar asigna el objeto consulta al superArrayVO en la posicion indicada
	 * @param superArrayVO
	 * @param consulta
	 * @param posicion posicion es para no pisar información
	 * @return
	 */
	private SuperArrayVO desentramaConsultaEfectuada(SuperArrayVO superArrayVO, String consulta, int posicion) {
		//Variables que ocuparemos
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag=true;
		Date fecha=null;
		// The consultation is taken from slot posicion and stored back there at the end, so
		// earlier slots are not overwritten.
		ConsultaEfectuadaVO consultaEfectuadaVO = superArrayVO.getConsultaEfectuadaVO(posicion);
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contFlag = errorVO.getCampoRequeridoCount();

		try {
			while (flag && ( (cont + contVal + contFlag) < 5) ) {
				//etiqueta
				if ( (consulta.substring(pos, (pos + 2))).compareTo("ER") == 0) {
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					// The consultation date must be exactly 8 characters and is parsed as
					// ddmmyyyy.
					if (size != 8) {
						errorVO.setInfoErronea("IQ" + colocaDos(size) + "Longitud de campo no valida", cont );
						superArrayVO.setError(true);
						cont++;
					} else {
						fecha = Util.dConvierteFechaddmmyyyy(consulta.substring((pos + 4), (pos + 4 + size))  );
						consultaEfectuadaVO.setFechaRegistro(fecha);
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("IQ" + colocaDos(size) );
						}
					}
				} else {
					// Tags without a case below are skipped, and their length still advances pos.
					etiqueta = new Integer(consulta.substring(pos, (pos + 2))).intValue();
					size = new Integer(consulta.substring((pos + 2), (pos + 4))).intValue();
					String aux = consulta.substring((pos + 4), (pos + 4 + size))  ;
					//
					//validacion de longitud del campo
					//
					switch (etiqueta) {
					case 0:
						if (size >= 0 && size <= 4) {
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 1:
						if (size >= 0 && size <= 10) {
							consultaEfectuadaVO.setClaveOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 2:
						if (size >= 0 && size <= 16) {
							consultaEfectuadaVO.setNombreOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 3:
						if (size >= 0 && size <= 11) {
							consultaEfectuadaVO.setNumTelOtorgante(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 4:
						if (size >= 0 && size <= 2) {
							consultaEfectuadaVO.setCveContrato(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 5:
						if (size >= 0 && size <= 2) {
							consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 6:
						if (size >= 0 && size <= 9) {
							consultaEfectuadaVO.setImporteContrato(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 7:
						if (size >= 0 && size <= 1) {
							consultaEfectuadaVO.setCveTipoResp(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 8:
						if (size >= 0 && size <= 1) {
							consultaEfectuadaVO.setConsNuevo(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					case 9:
						if (size >= 0 && size <= 25) {							
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("IQ" + colocaDos(etiqueta) + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					}
				}
				pos = pos + 4 + size;
				if(pos == consulta.length()){
					flag=false;
				}
			}//fin del ciclo
		} catch ( Exception e ) {
			logger.error (new java.util.Date().toString() + "ConvertidorFormatosHD::desentramaConsultaEfectuada::e::" + e.toString() );
			errorVO.setInfoErronea("IQ" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont );
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setConsultaEfectuadaVO( consultaEfectuadaVO, posicion );
		return superArrayVO;
	}

	/**
	 * este metodo recibe información estructurada de declaraciones
	 * se desentrama esta estructura y se asigna a un objeto resumenvo
	 * si encuentra errores en los datos se contabiliza
	 * @param superArrayVO
	 * @param declaraciones
	 * @return
	 */
	private SuperArrayVO desentramaDeclaracionesConsumidor(SuperArrayVO superArrayVO, String declaraciones ) {
		//Variables que ocuparemos
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag=true;
		// The summary is a single object with no position, so a later declaration replaces an
		// earlier one.
		ResumenVO resumenVO = superArrayVO.getResumenVO();
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contFlag = errorVO.getCampoRequeridoCount();

		try {
			while (flag && ( (cont + contVal + contFlag) < 5) ) {
				//etiqueta
				if ( (declaraciones.substring(pos, (pos + 2))).compareTo("CR") == 0) {
					size = new Integer(declaraciones.substring((pos + 2), (pos + 4))).intValue();
					// In declarations, CR must carry exactly 4 characters. Its value is only
					// validated, not stored.
					if (size != 4) {
						errorVO.setInfoErronea("CR" + colocaDos(size) + "Longitud de campo no valida", cont );
						superArrayVO.setError(true);
						cont++;
					} else {
						if (!superArrayVO.getError()) {
							errorVO.setUltInfvalida("CR" + colocaDos(size) );
						}
					}
				} else {
					etiqueta = new Integer(declaraciones.substring(pos, (pos + 2))).intValue();
					size = new Integer(declaraciones.substring((pos + 2), (pos + 4))).intValue();
					String aux = declaraciones.substring((pos + 4), (pos + 4 + size))  ;
					// Only tag 00 is kept, as the declaration text. Any other tag is skipped.
					switch (etiqueta) {
					case 0:
						if (size >= 0 && size <= 2000) {
							resumenVO.setDeclaracion(aux);
							if (!superArrayVO.getError()) {
								errorVO.setUltInfvalida("CR" + colocaDos(size));
							}
						} else {
							errorVO.setInfoErronea("CR" + colocaDos(size) + "Longitud de campo no valida", cont );
							superArrayVO.setError(true);
							cont++;
						}
						break;
					}
				}
				pos = pos + 4 + size;
				if(pos == declaraciones.length()){
					flag=false;
				}
			}//fin del ciclo
		} catch ( Exception e ) {
			logger.error (new java.util.Date().toString() + "ConvertidorFormatosHD::desentramaDeclaracionesConsumidor::e::" + e.toString() );
			errorVO.setInfoErronea("CR" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont );
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
        }
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setResumenVO(resumenVO);
		return superArrayVO;
	}

	/**
	 * Builds the XML response sections for the person, address, employment and authentication data.
	 */


	/**
	 *
	 * Obtiene el XML en formato SB
	 * @param encabezadoVO
	 * @param solicitudVO
	 * @param cuentaVO
	 * @param resumenVO
	 * @param consultaEfectuadaVO
	 * @return StringBuffer
	 */
	public StringBuffer respuestaXML( EncabezadoVO encabezadoVO, SolicitudVO solicitudVO [ ],
			CuentaVO cuentaVO [ ], ResumenVO resumenVO, ConsultaEfectuadaVO consultaEfectuadaVO[ ], boolean encontrado, int iTipoProd ) {
		StringBuffer sb = null;
		// The product type is kept on the instance because later checks in this call read the
		// field instead of the parameter.
		this.tipoProd = iTipoProd;
		int i, j, k, l, m;

		try {
			// Every VO is replaced by the result of preparaObjeto before any XML is built. Null
			// account and query arrays are skipped, but solicitudVO and its first entry must be
			// non-null.
			encabezadoVO = ( EncabezadoVO )preparaObjeto( encabezadoVO, true );
			for ( i = 0; i < solicitudVO.length; i++ ) {
				solicitudVO[i] = ( SolicitudVO )preparaObjeto( solicitudVO[i], true );
			}
			for ( i = 0; cuentaVO != null && i < cuentaVO.length; i++ ) {
				cuentaVO[i] = ( CuentaVO )preparaObjeto( cuentaVO[i], true );
			}
			for ( i = 0; consultaEfectuadaVO != null && i < consultaEfectuadaVO.length; i++ ) {
				consultaEfectuadaVO[i] = ( ConsultaEfectuadaVO )preparaObjeto( consultaEfectuadaVO[i], true );
			}
			resumenVO = ( ResumenVO )preparaObjeto( resumenVO, true );

			sb = new StringBuffer( );
			sb.append( "<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>" );
			sb.append( "<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">" );
			sb.append( "<Personas>" );
			sb.append( "<Persona>" );

			sb.append( xmlEncabezado( encabezadoVO, encontrado ) );
			// The name section always comes from the first request entry, whatever the number of
			// addresses or jobs.
			sb.append( xmlNombre( solicitudVO[0] ) );

			sb.append( "<Domicilios>" );
			// Reads at most three request entries and stops at the first one without address data.
			// If the array is shorter than the number of entries read, the access throws and the
			// outer catch empties the whole response.
			for ( i = 0; i < 3 && solicitudVO[i].getDatosDireccion(); i++ ) {
				try {
					// Each section is built in its own buffer, so a failure appends nothing for
					// that entry and the surrounding tags stay balanced. The error is logged and
					// the loop moves on.
					sb.append( xmlDireccion( solicitudVO[i] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlDireccion::e::" + e.toString( ) );
				}
			}
			sb.append( "</Domicilios>" );

			sb.append( "<Empleos>" );
			// Same rule as addresses: at most three entries, stopping at the first one without
			// employment data.
			for ( j = 0; j < 3 && solicitudVO[j].getDatosEmpleo(); j++ ) {
				try {
					sb.append( xmlEmpleo( solicitudVO[j] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlEmpleo::e::" + e.toString( ) );
				}
			}
			sb.append( "</Empleos>" );
			sb.append( "<Mensajes></Mensajes>" );

			sb.append( "<Cuentas>" );
			for ( k = 0; cuentaVO != null && k < cuentaVO.length; k++ ) {
				try {
					sb.append( xmlCuenta( cuentaVO[k] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlCuenta::e::" + e.toString( ) );
				}
			}
			sb.append( "</Cuentas>" );

			sb.append( "<ConsultasEfectuadas>" );
			for ( l = 0; consultaEfectuadaVO != null && l < consultaEfectuadaVO.length; l++ ) {
				try {
					// Each executed query is rendered together with the header.
					sb.append( xmlCEfectuada( encabezadoVO, consultaEfectuadaVO[l] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlCEfectuada::e::" + e.toString( ) );
				}
			}
			sb.append( "</ConsultasEfectuadas>" );

			sb.append( xmlDeclaracionesConsumidor( resumenVO ) );
			// Only product 3 gets an Autenticacion section, and it is placed after the consumer
			// declarations and before the scores.
			if ( this.tipoProd == 3 ) {
				/** Agregando autenticacion  */
				// <Autenticacion>
				// <NumeroAutenticacion>123456789ABC</NumeroAutenticacion>
				// <NumeroSolicitud>123456789</NumeroSolicitud>
				// <Persona>1</Persona>
				// <EstatusAutenticacion>1</EstatusAutenticacion>
				// </Autenticacion>

				// Executa rotina de AUTENTICACAO
				StringBuffer lsResultAut = new StringBuffer();
				// Authentication is built only from the first request entry, using the
				// single-request overload, which returns a complete standalone document.
				lsResultAut = respuestaXML(solicitudVO[0] ,  solicitudVO[0].isAutenticado());
				logger.info("---> AUT XML <---");
				logger.info("---> lsResultAut ant -" + lsResultAut.toString() );

				// Keeps only the text from "<Autenticacion>" up to, but not including,
				// "</Respuesta>". This drops the XML declaration and the Respuesta wrapper that
				// the nested call produces, so a single element is spliced into this document. If
				// the nested call returned an empty buffer, indexOf gives -1, substring throws,
				// and the outer catch turns the whole response into an empty buffer.
				lsResultAut = new StringBuffer( lsResultAut.substring(lsResultAut.indexOf("<Autenticacion>"),lsResultAut.indexOf("</Respuesta>") ) );
				logger.info("---> lsResultAut desp -" + lsResultAut.toString() );
				sb.append( lsResultAut );
			}

			// This condition must stay identical to the one guarding the closing tag, or the
			// Scores element is left unbalanced.
			if(    resumenVO.getScores() != null
					&& resumenVO.getScores().length != 0
					&& resumenVO.getScores(0) != null
					&& resumenVO.getScores(0).length() > 0 ) {
				sb.append( "<Scores>" );
			}

			// xmlScore receives the whole summary rather than entry m, so its output is appended
			// once for every entry of getScores(), and only when the first entry is non-blank.
			for ( m = 0; resumenVO.getScores() != null && resumenVO.getScores().length != 0 && m < resumenVO.getScores().length; m++ ) {

				try {
					if( resumenVO.getScores(0) != null && resumenVO.getScores(0).length() > 0 ) {
						sb.append( xmlScore( resumenVO, iTipoProd ) );
					}
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlScore::e::"
							+ e.toString( ) );
				}
			}

			// Mirrors the opening condition above.
			if(    resumenVO.getScores() != null
					&& resumenVO.getScores().length != 0
					&& resumenVO.getScores(0) != null
					&& resumenVO.getScores(0).length() > 0 ) {
				sb.append( "</Scores>" );
			}

			// Product 50 always gets a BioResultado element. A missing bio status is written as
			// "-99" with a fixed error text instead of being omitted.
			if( this.tipoProd == Integer.parseInt("50") ) {
				sb.append( "<BioResultado>" );

				sb.append( "<BioResultNum>" );
				sb.append( resumenVO.getBioStatusVO() == null ? "-99" : resumenVO.getBioStatusVO().getResultNum() );
				sb.append( "</BioResultNum>" );

				sb.append( "<BioResultDesc>" );
				sb.append( resumenVO.getBioStatusVO() == null ? "ERROR EN LA VALIDACION BIOMETRICA" : resumenVO.getBioStatusVO().getResultDesc() );
				sb.append( "</BioResultDesc>" );

				sb.append( "</BioResultado>" );
			}

			sb.append( "</Persona>" );
			sb.append( "</Personas>" );
			sb.append( "</Respuesta>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::e::" + e.toString( ) );
			e.printStackTrace();
			sb = new StringBuffer( );
		}
		return sb;
	}

	/**
	 * Respuesta XML para Autenticacion
	 * @param solicitudVO
	 * @param autenticado
	 * @return
	 */
	public StringBuffer respuestaXML( SolicitudVO solicitudVO, boolean autenticado ) {
		StringBuffer sb = null;
		int prodRequerido = 0;

		try {
			solicitudVO = ( SolicitudVO )preparaObjeto( solicitudVO, true );

			sb = new StringBuffer( );
			sb.append( "<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>" );
			sb.append( "<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">" );

			sb.append( "<Autenticacion>" );
			// Here null values drop the element entirely, while the main response writes empty
			// elements instead.
			if( solicitudVO.getNumAutenticacion() != null ) {
				sb.append( "<NumeroAutenticacion>" );
				sb.append( escapaXml( solicitudVO.getNumAutenticacion() ) );
				sb.append( "</NumeroAutenticacion>" );
			}
			if( solicitudVO.getNumSolicitud() != null ) {
				sb.append( "<NumeroSolicitud>" );
				sb.append( escapaXml( solicitudVO.getNumSolicitud() ) );
				sb.append( "</NumeroSolicitud>" );
			}
			prodRequerido = solicitudVO.getProdRequerido();
			// Persona is written only when product 2 is requested; a missing key is written as
			// "0".
			if ( prodRequerido == 2 ) {
				sb.append( "<Persona>" );
				if( solicitudVO.getCvePersona() != null ) {
					sb.append( escapaXml( solicitudVO.getCvePersona() ) );
				} else {
					sb.append( "0" );
				}
				sb.append( "</Persona>" );
			}
			// The status is written as 1 when authenticated and 0 otherwise.
			if( autenticado ) {
				sb.append( "<EstatusAutenticacion>" );
				sb.append( "1" );
				sb.append( "</EstatusAutenticacion>" );
			} else {
				sb.append( "<EstatusAutenticacion>" );
				sb.append( "0" );
				sb.append( "</EstatusAutenticacion>" );
			}
			sb.append( "</Autenticacion>" );
			sb.append( "</Respuesta>" );
		} catch( Exception e ) {
			e.printStackTrace( );
			logger.error( "ConvertidorFormatosHD::respuestaXML::e::" + e.toString( ) );
			sb = new StringBuffer( );
		}

		return sb;
	}

	/**
	 * Genera seccion Encabezado de XML
	 * @param encabezadoVO
	 * @return
	 */
	private StringBuffer xmlEncabezado( EncabezadoVO encabezadoVO, boolean encontrado ) throws Exception {
		StringBuffer sb = null;

		sb = new StringBuffer( );
		sb.append( "<Encabezado>" );
		try {
			sb.append( "<FolioConsultaOtorgante>" );
			if ( encabezadoVO.getNumeroReferencia() != null ) {
				sb.append( encabezadoVO.getNumeroReferencia() );
			}
			sb.append( "</FolioConsultaOtorgante>" );

			// AGREGA CLAVE DE OTORGANTE EN RESPUESTA
			sb.append( "<ClaveOtorgante>" );
			if ( encabezadoVO.getClaveOtorganteXML() != null ) {
				sb.append( encabezadoVO.getClaveOtorganteXML() );
			}
			sb.append( "</ClaveOtorgante>" );

			sb.append( "<ExpedienteEncontrado>" );
			// The found flag is written as 1 or 0; null header values become empty elements.
			if ( encontrado ) {
				sb.append( "1" );
			} else {
				sb.append( "0" );
			}
			sb.append( "</ExpedienteEncontrado>" );
			sb.append( "<FolioConsulta>" );
			if ( encabezadoVO.getConFolio() != null ) {
				sb.append( encabezadoVO.getConFolio() );
			}
			sb.append( "</FolioConsulta>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlEncabezado::e::" + e.toString( ) );
			// Rethrown so the caller's outer catch discards the whole response.
			throw e;
		}

		sb.append( "</Encabezado>" );
		return sb;
	}

	/**
	 * Genera seccion Nombre de XML
	 * @param solicitudVO
	 * @return
	 * @throws Exception
	 */
	private StringBuffer xmlNombre( SolicitudVO solicitudVO ) throws Exception {
		StringBuffer sb = null;
		String aux = null;

		sb = new StringBuffer( );
		sb.append( "<Nombre>" );
		try {
			sb.append( "<ApellidoPaterno>" );
			if ( solicitudVO.getApellPaterno() != null ) {
				sb.append( escapaXml( solicitudVO.getApellPaterno() ) );
			}
			sb.append( "</ApellidoPaterno>" );
			sb.append( "<ApellidoMaterno>" );
			if ( solicitudVO.getApellMaterno() != null ) {
				sb.append( escapaXml( solicitudVO.getApellMaterno() ) );
			}
			sb.append( "</ApellidoMaterno>" );
			sb.append( "<ApellidoAdicional>" );
			if ( solicitudVO.getApellAdicional() != null ) {
				sb.append( escapaXml( solicitudVO.getApellAdicional() ) );
			}
			sb.append( "</ApellidoAdicional>" );
			sb.append( "<Nombres>" );
			if ( solicitudVO.getPrimerNombre() != null ) {
				sb.append( escapaXml( solicitudVO.getPrimerNombre() ) );
			}
			// The second name is joined to the first with a single space inside one Nombres
			// element.
			if ( solicitudVO.getSegundoNombre() != null ) {
				sb.append( " " );
				sb.append( escapaXml( solicitudVO.getSegundoNombre() ) );
			}
			sb.append( "</Nombres>" );
			sb.append( "<FechaNacimiento>" );
			if ( solicitudVO.getFechaNac() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaNac() );
				sb.append( aux );
			}
			sb.append( "</FechaNacimiento>" );
			sb.append( "<RFC>" );
			if ( solicitudVO.getRfc() != null ) {
				sb.append( solicitudVO.getRfc() );
			}
			sb.append( "</RFC>" );
			sb.append( "<CURP>" );
			// A CURP that is blank after trimming produces an empty element.
			if ( solicitudVO.getCurp() != null && solicitudVO.getCurp().trim().length() > 0 ) {
				sb.append( solicitudVO.getCurp().trim() );
			}
			sb.append( "</CURP>" );
			sb.append( "<Nacionalidad>" );
			if ( solicitudVO.getNac() != null ) {
				sb.append( solicitudVO.getNac().toString() );
			}
			sb.append( "</Nacionalidad>" );
			sb.append( "<Residencia>" );
			// Only residence codes 1 to 5 are written; any other value leaves the element empty.
			if ( solicitudVO.getCveRes() > 0 && solicitudVO.getCveRes() <= 5 ) {
				sb.append( solicitudVO.getCveRes() );
			}
			sb.append( "</Residencia>" );
			sb.append( "<EstadoCivil>" );
			if ( solicitudVO.getEdoCivil() != null ) {
				sb.append( solicitudVO.getEdoCivil().toString() );
			}
			sb.append( "</EstadoCivil>" );
			sb.append( "<Sexo>" );
			if ( solicitudVO.getSexo() != null ) {
				sb.append( solicitudVO.getSexo().toString() );
			}
			sb.append( "</Sexo>" );
			sb.append( "<ClaveElectorIFE>" );
			if ( solicitudVO.getCveIfe() != null ) {
				sb.append( solicitudVO.getCveIfe() );
			}
			sb.append( "</ClaveElectorIFE>" );
			sb.append( "<NumeroDependientes>" );
			// The built string is never null, so the dependant count is always written.
			aux = ( new StringBuilder() ).append( solicitudVO.getNumDependientes()).toString();
			if ( aux != null ) {
				sb.append( solicitudVO.getNumDependientes() );
			}
			sb.append( "</NumeroDependientes>" );
			sb.append( "<FechaDefuncion>" );
			if ( solicitudVO.getFechaDefuncion() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaDefuncion() );
				sb.append( aux );
			}
			sb.append( "</FechaDefuncion>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlNombre::e::" + e.toString( ) );
			throw e;
		}
		sb.append( "</Nombre>" );
		return sb;
	}

	/**
	 * Genera seccion Domicilio de XML
	 * @param solicitudVO
	 * @return
	 * @throws Exception
	 */
	private StringBuffer xmlDireccion( SolicitudVO solicitudVO ) throws Exception {
		StringBuffer sb = null;

		sb = new StringBuffer( );
		sb.append( "<Domicilio>" );
		try {
			sb.append( "<Direccion>" );
			if ( solicitudVO.getDireccion() != null ) {
				sb.append( escapaXml( solicitudVO.getDireccion() ) );
			}
			sb.append( "</Direccion>" );
			sb.append( "<ColoniaPoblacion>" );
			if ( solicitudVO.getColonia() != null ) {
				sb.append( escapaXml( solicitudVO.getColonia() ) );
			}
			sb.append( "</ColoniaPoblacion>" );
			sb.append( "<DelegacionMunicipio>" );
			if ( solicitudVO.getDelegMunic() != null ) {
				sb.append( escapaXml( solicitudVO.getDelegMunic() ) );
			}
			sb.append( "</DelegacionMunicipio>" );
			sb.append( "<Ciudad>" );
			if ( solicitudVO.getCiudad() != null ) {
				sb.append( escapaXml( solicitudVO.getCiudad() ) );
			}
			sb.append( "</Ciudad>" );
			sb.append( "<Estado>" );
			if ( solicitudVO.getEstado() != null ) {
				sb.append( solicitudVO.getEstado().toString() );
			}
			sb.append( "</Estado>" );
			sb.append( "<CP>" );
			// Only a postal code of exactly five characters is written; any other length leaves CP
			// empty.
			if ( solicitudVO.getCodigo() != null && solicitudVO.getCodigo().length() == 5 ) {
				sb.append( solicitudVO.getCodigo() );
			}
			sb.append( "</CP>" );
			sb.append( "<FechaResidencia>" );
			// Falls back to the address report date, which is also written again as
			// FechaRegistroDomicilio below.
			if ( solicitudVO.getFechaResidencia() != null ) {
				String aux = Util.sConvierteFecha( solicitudVO.getFechaResidencia() );
				sb.append( aux );
			} else if ( solicitudVO.getFechaReporteDomicilio() != null ) {
				String aux = Util.sConvierteFecha( solicitudVO.getFechaReporteDomicilio() );
				sb.append( aux );
			}
			sb.append( "</FechaResidencia>" );
			sb.append( "<NumeroTelefono>" );
			if ( solicitudVO.getNumTelefono() != null ) {
				sb.append( solicitudVO.getNumTelefono() );
			}
			sb.append( "</NumeroTelefono>" );
			sb.append( "<TipoDomicilio>" );
			if ( solicitudVO.getTipoDomicilio() != null ) {
				sb.append( solicitudVO.getTipoDomicilio().toString() );
			}
			sb.append( "</TipoDomicilio>" );
			sb.append( "<TipoAsentamiento>" );
			if ( solicitudVO.getTipoAsent() != null ) {
				sb.append( solicitudVO.getTipoAsent().toString() );
			}
			sb.append( "</TipoAsentamiento>" );
			sb.append( "<FechaRegistroDomicilio>" );
			if ( solicitudVO.getFechaReporteDomicilio() != null ) {
				String aux = Util.sConvierteFecha( solicitudVO.getFechaReporteDomicilio() );
				sb.append( aux );
			}
			sb.append( "</FechaRegistroDomicilio>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlDireccion::e::" + e.toString( ) );
			throw e;
		}
		sb.append( "</Domicilio>" );
		return sb;
	}

	/**
	 * Genera seccion Empleo de XML
	 * @param solicitudVO
	 * @return
	 */
	private StringBuffer xmlEmpleo( SolicitudVO solicitudVO ) {
		StringBuffer sb = null;
		String aux = null;
		// A null or blank company name becomes this placeholder and still counts as data once any
		// other listed field is present.
		String patronEmpresa = "NO PROPORCIONADO";
		try {
			if ( solicitudVO.getNombreEmpresa() != null ) {
				if( solicitudVO.getNombreEmpresa().trim().length() == 0 ) {
					patronEmpresa = "NO PROPORCIONADO";
				} else {
					patronEmpresa = solicitudVO.getNombreEmpresa();
				}
			} else {
				patronEmpresa = "NO PROPORCIONADO";
			}
			// With all of these null the job produces no Empleo element at all. Extension, fax and
			// verification date are not in the list, so those fields alone never produce one.
			if ( solicitudVO.getDireccionEmp() == null && solicitudVO.getColoniaEmp() == null
					&& solicitudVO.getDelegMunicEmp() == null && solicitudVO.getCiudadEmp() == null
					&& solicitudVO.getEstadoEmp() == null && solicitudVO.getCodigoEmp() == null
					&& solicitudVO.getNumTelefonoEmp() == null && solicitudVO.getPuesto() == null
					&& solicitudVO.getFechaContratacion() == null && solicitudVO.getCveUnidadMonetaria() == null
					&& solicitudVO.getSueldo() == null && solicitudVO.getCveSalarioBase() == null
					&& solicitudVO.getCveEmpleado() == null && solicitudVO.getFechaUltDia() == null
					&& solicitudVO.getNombreEmpresa() == null ) {
				return ( new StringBuffer( ) );
			}

			sb = new StringBuffer( );
			sb.append( "<Empleo>" );
			sb.append( "<NombreEmpresa>" );
			// Names longer than 40 characters leave NombreEmpresa empty rather than being cut.
			if( patronEmpresa.length() > 0 && patronEmpresa.length() <= 40 ) {
				sb.append( escapaXml( patronEmpresa ) );
			}
			sb.append( "</NombreEmpresa>" );
			sb.append( "<Direccion>" );
			if ( solicitudVO.getDireccionEmp() != null ) {
				aux = solicitudVO.getDireccionEmp();
				sb.append( escapaXml( aux ) );
			}
			sb.append( "</Direccion>" );
			sb.append( "<ColoniaPoblacion>" );
			if ( solicitudVO.getColoniaEmp() != null ) {
				sb.append( escapaXml( solicitudVO.getColoniaEmp() ) );
			}
			sb.append( "</ColoniaPoblacion>" );
			sb.append( "<DelegacionMunicipio>" );
			if ( solicitudVO.getDelegMunicEmp() != null ) {
				sb.append( escapaXml( solicitudVO.getDelegMunicEmp() ) );
			}
			sb.append( "</DelegacionMunicipio>" );
			sb.append( "<Ciudad>" );
			if ( solicitudVO.getCiudadEmp() != null ) {
				sb.append( escapaXml( solicitudVO.getCiudadEmp() ) );
			}
			sb.append( "</Ciudad>" );
			sb.append( "<Estado>" );
			if ( solicitudVO.getEstadoEmp() != null ) {
				sb.append( solicitudVO.getEstadoEmp().toString() );
			}
			sb.append( "</Estado>" );
			sb.append( "<CP>" );
			if ( solicitudVO.getCodigoEmp() != null && solicitudVO.getCodigoEmp().length() == 5 ) {
				sb.append( solicitudVO.getCodigoEmp() );
			}
			sb.append( "</CP>" );
			sb.append( "<NumeroTelefono>" );
			if ( solicitudVO.getNumTelefonoEmp() != null ) {
				sb.append( solicitudVO.getNumTelefonoEmp() );
			}
			sb.append( "</NumeroTelefono>" );
			sb.append( "<Extension>" );
			if ( solicitudVO.getNumExtensionEmp() != null ) {
				sb.append( solicitudVO.getNumExtensionEmp() );
			}
			sb.append( "</Extension>" );
			sb.append( "<Fax>" );
			if ( solicitudVO.getNumFaxEmp() != null ) {
				sb.append( solicitudVO.getNumFaxEmp() );
			}
			sb.append( "</Fax>" );
			sb.append( "<Puesto>" );
			if ( solicitudVO.getPuesto() != null ) {
				sb.append( escapaXml( solicitudVO.getPuesto() ) );
			}
			sb.append( "</Puesto>" );
			sb.append( "<FechaContratacion>" );
			if ( solicitudVO.getFechaContratacion() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaContratacion() );
				sb.append( aux );
			}
			sb.append( "</FechaContratacion>" );
			sb.append( "<ClaveMoneda>" );
			if ( solicitudVO.getCveUnidadMonetaria() != null ) {
				sb.append( solicitudVO.getCveUnidadMonetaria().toString() );
			}
			sb.append( "</ClaveMoneda>" );
			sb.append( "<SalarioMensual>" );
			if ( solicitudVO.getSueldo() != null ) {
				sb.append( solicitudVO.getSueldo() );
			}
			sb.append( "</SalarioMensual>" );
			sb.append( "<FechaUltimoDiaEmpleo>" );
			if ( solicitudVO.getFechaUltDia() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaUltDia() );
				sb.append( aux );
			}
			sb.append( "</FechaUltimoDiaEmpleo>" );
			sb.append( "<FechaVerificacionEmpleo>" );
			if ( solicitudVO.getFechaVerifEmp() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaVerifEmp() );
				sb.append( aux );
			}
			sb.append( "</FechaVerificacionEmpleo>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlEmpleo::e::" + e.toString( ) );
			return ( new StringBuffer( ) );
		}
		sb.append( "</Empleo>" );
		return sb;
	}

	/**
	 * Builds the XML fragments for credit accounts, inquiries made, consumer
	 * declarations and score data, using the mapper, the logger and the product
	 * type held by the class.
	 */


	private StringBuffer xmlCuenta(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			sb.append("<Cuenta>");
			sb.append("<FechaActualizacion>");
			if (cuentaVO.getFechaActualizacion() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaActualizacion());
				sb.append(aux);
			}
			sb.append("</FechaActualizacion>");
			// Si tiene registros impugnados!
			sb.append("<RegistroImpugnado>");
			// Appended as is, without a null check or escaping, unlike the surrounding text
			// fields.
			sb.append(cuentaVO.getRegImpugnado());
			sb.append("</RegistroImpugnado>");
			sb.append("<ClaveOtorgante>");
			 // Only products 2 and 21 fill this element: the grantor key, when present, is written
			 // escaped, and the fixed code is appended when the grantor name is exactly "SIC", so
			 // both can appear together; every other product leaves it empty.
			 if(tipoProd == Integer.parseInt("2") ||
			     tipoProd == Integer.parseInt("21"))
			{
				if(cuentaVO.getClaveOtorgante() != null )
					 sb.append(escapaXml(cuentaVO.getClaveOtorgante()));

				if("SIC".equals(cuentaVO.getNombreOtorgante()))
					 sb.append("000316");
			}
			sb.append("</ClaveOtorgante>");
			sb.append("<NombreOtorgante>");
			if (cuentaVO.getNombreOtorgante() != null) {
				sb.append(escapaXml(cuentaVO.getNombreOtorgante()));
			}
			sb.append("</NombreOtorgante>");
			sb.append("<CuentaActual>");
			if (cuentaVO.getNoCuenta() != null) {
				sb.append(escapaXml(cuentaVO.getNoCuenta()));
			}
			sb.append("</CuentaActual>");
			sb.append("<TipoResponsabilidad>");
			if (cuentaVO.getCveTipoResp() != null) {
				sb.append(cuentaVO.getCveTipoResp().toString());
			}
			sb.append("</TipoResponsabilidad>");
			sb.append("<TipoCuenta>");
			if (cuentaVO.getTipoCta() != null) {
				sb.append(cuentaVO.getTipoCta().toString());
			}
			sb.append("</TipoCuenta>");
			sb.append("<TipoCredito>");
			sb.append("CO");
			sb.append("</TipoCredito>");
			sb.append("<ClaveUnidadMonetaria>");
			if (cuentaVO.getClaveUnidadMonetaria() != null) {
				sb.append(escapaXml(cuentaVO.getClaveUnidadMonetaria()));
			}
			sb.append("</ClaveUnidadMonetaria>");
			sb.append("<ValorActivoValuacion>");
			// Amounts outside 0 to 999999999 (nine digits) leave the element empty rather than
			// failing, so -5 or 1000000000 both give an empty ValorActivoValuacion; the same rule
			// applies to the other amount fields below.
			if (cuentaVO.getValorActivo() != null && cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999) {
				sb.append(cuentaVO.getValorActivo());
			}
			sb.append("</ValorActivoValuacion>");
			sb.append("<NumeroPagos>");
			// Payment counts are limited to four digits, 0 to 9999, and anything else leaves the
			// element empty.
			if (cuentaVO.getNumPagos() != null && cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) {
				sb.append(cuentaVO.getNumPagos());
			}
			sb.append("</NumeroPagos>");
			sb.append("<FrecuenciaPagos>");
			if (cuentaVO.getFrecPagos() != null) {
				sb.append(cuentaVO.getFrecPagos().toString());
			}
			sb.append("</FrecuenciaPagos>");
			sb.append("<MontoPagar>");
			if (cuentaVO.getMontoPagar() != null && cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999) {
				sb.append(cuentaVO.getMontoPagar());
			}
			sb.append("</MontoPagar>");
			sb.append("<FechaAperturaCuenta>");
			if (cuentaVO.getFechaApertura() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaApertura());
				sb.append(aux);
			}
			sb.append("</FechaAperturaCuenta>");
			sb.append("<FechaUltimoPago>");
			if (cuentaVO.getFechaUltimoPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimoPago());
				System.err.println(aux.length() + " , " + aux);
				sb.append(aux);
			}
			sb.append("</FechaUltimoPago>");
			sb.append("<FechaUltimaCompra>");
			if (cuentaVO.getFechaUltimaCompra() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimaCompra());
				sb.append(aux);
			}
			sb.append("</FechaUltimaCompra>");
			sb.append("<FechaCierreCuenta>");
			if (cuentaVO.getFechaCierreCta() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaCierreCta());
				sb.append(aux);
			}
			sb.append("</FechaCierreCuenta>");
			sb.append("<FechaReporte>");
			if (cuentaVO.getFechaRep() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRep());
				sb.append(aux);
			}
			sb.append("</FechaReporte>");
			sb.append("<UltimaFechaSaldoCero>");
			if (cuentaVO.getFechaUltCeros() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltCeros());
				sb.append(aux);
			}
			sb.append("</UltimaFechaSaldoCero>");
			sb.append("<Garantia>");
			if (cuentaVO.getGarantia() != null) {
				sb.append(escapaXml(cuentaVO.getGarantia()));
			}
			sb.append("</Garantia>");
			sb.append("<CreditoMaximo>");
			if (cuentaVO.getCreditoMaximo() != null && cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999) {
				sb.append(cuentaVO.getCreditoMaximo());
			}
			sb.append("</CreditoMaximo>");
			sb.append("<SaldoActual>");
			if (cuentaVO.getSaldoActual() != null && cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999) {
				sb.append(cuentaVO.getSaldoActual());
			}
			sb.append("</SaldoActual>");
			sb.append("<LimiteCredito>");
			if (cuentaVO.getLimiteCredito() != null && cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999) {
				sb.append(cuentaVO.getLimiteCredito());
			}
			sb.append("</LimiteCredito>");
			sb.append("<SaldoVencido>");
			if (cuentaVO.getSaldoVencido() != null && cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999) {
				sb.append(cuentaVO.getSaldoVencido());
			}
			sb.append("</SaldoVencido>");
			sb.append("<NumeroPagosVencidos>");
			if (cuentaVO.getNumPagosVencidos() != null && cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999) {
				sb.append(cuentaVO.getNumPagosVencidos());
			}
			sb.append("</NumeroPagosVencidos>");
			sb.append("<PagoActual>");
			if (cuentaVO.getFormaPagos() != null) {
				// Product 9 translates the payment code through the "FrmPago" table; other
				// products write the raw value escaped.
				if (tipoProd == 9) {
					sb.append(mapper.mapper("FrmPago", cuentaVO.getFormaPagos(), false));
				} else {
					sb.append(escapaXml(cuentaVO.getFormaPagos()));
				}
			}
			sb.append("</PagoActual>");
			sb.append("<HistoricoPagos>");
			if (cuentaVO.getFormaPagoHist() != null) {
				// Product 9 translates the history one character at a time; other products write
				// it escaped as received.
				if (tipoProd == 9) {
					sb.append(formateaHistoricoPago(cuentaVO.getFormaPagoHist()));
				} else {
					sb.append(escapaXml(cuentaVO.getFormaPagoHist()));
				}
			}
			sb.append("</HistoricoPagos>");
			sb.append("<FechaRecienteHistoricoPagos>");
			if (cuentaVO.getFechaRecHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRecHistPago());
				sb.append(aux);
			}
			sb.append("</FechaRecienteHistoricoPagos>");
			sb.append("<FechaAntiguaHistoricoPagos>");
			if (cuentaVO.getFechaAntiguaHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaAntiguaHistPago());
				sb.append(aux);
			}
			sb.append("</FechaAntiguaHistoricoPagos>");
			sb.append("<ClavePrevencion>");
			if (cuentaVO.getCveobservacion() != null) {
				sb.append(cuentaVO.getCveobservacion().toString());
			}
			sb.append("</ClavePrevencion>");
			sb.append("<TotalPagosReportados>");
			// This count is limited to three digits, 0 to 999.
			if (cuentaVO.getTotalPagoRep() != null && cuentaVO.getTotalPagoRep() >= 0 && cuentaVO.getTotalPagoRep() <= 999) {
				sb.append(cuentaVO.getTotalPagoRep());
			}
			sb.append("</TotalPagosReportados>");
			sb.append("<PeorAtraso>");
			// Appended as is, without a null check or escaping.
			sb.append(cuentaVO.getPeorAtraso());
			sb.append("</PeorAtraso>");
			sb.append("<FechaPeorAtraso>");
			if (cuentaVO.getFechaPeorAtraso() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaPeorAtraso());
				sb.append(aux);
			}
			sb.append("</FechaPeorAtraso>");
			sb.append("<SaldoVencidoPeorAtraso>");
			if (cuentaVO.getSaldoVencPeorAtraso() != null && cuentaVO.getSaldoVencPeorAtraso() >= 0 && cuentaVO.getSaldoVencPeorAtraso() <= 999999999) {
				sb.append(cuentaVO.getSaldoVencPeorAtraso());
			}
			sb.append("</SaldoVencidoPeorAtraso>");
			sb.append("<OrigenCuenta>");
			// The origin depends only on whether the account carries a grantor key, "CDC" when it
			// does and "SIC" when it does not, whatever the product type.
			if (cuentaVO.getClaveOtorgante() != null) 	sb.append("CDC");
			else 										sb.append("SIC");
			sb.append("</OrigenCuenta>");
			
			
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlCuenta::e::" + e.toString());
			return new StringBuffer();
		}
		sb.append("</Cuenta>");
		return sb;
	}

	/**
	 * Replaces the five XML special characters, so "A&B" becomes "A&amp;B". String.valueOf turns
	 * null into the text "null", which is why callers check for null first.
	 */
	private static String escapaXml(Object valor) {
		String texto = String.valueOf(valor);
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Trims the history, then maps each character on its own through the "HistPago" table and
	 * joins the results in order. On any exception it logs and returns what it built so far; null
	 * input ends up as "".
	 */
	public String formateaHistoricoPago(String histPago) {
		String lsHist = "";
		String aux = "";
		String aux2 = "";
		try {
			histPago = histPago.trim();
			for (int i = 0; i < histPago.length(); i++) {
				aux = "";
				aux = histPago.substring(i, i + 1);
				aux2 = mapper.mapper("HistPago", aux, false);
				lsHist = lsHist + aux2;
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::formateaHistoricoPago::e::" + e.toString());
		}
		return lsHist;
	}

	private StringBuffer xmlCEfectuada(EncabezadoVO encabezadoVO,ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			// Without a registration date no ConsultaEfectuada element is written at all and the
			// result is empty.
			if (consultaEfectuadaVO.getFechaRegistro() != null) {
				sb.append("<ConsultaEfectuada>");
				sb.append("<FechaConsulta>");
				sb.append(Util.sConvierteFecha(consultaEfectuadaVO .getFechaRegistro()));
				sb.append("</FechaConsulta>");
				sb.append("<ClaveOtorgante>");

				// ClaveOtorgante is always written empty for inquiries.
				sb.append("</ClaveOtorgante>");				
				sb.append("<NombreOtorgante>");
				if (consultaEfectuadaVO.getNombreOtorgante() != null) {
					sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()));
				}
				sb.append("</NombreOtorgante>");
				// Address and phone are left out entirely when null, while the other elements are
				// written empty.
				if (consultaEfectuadaVO.getDireccionOtorgante() != null) {
					sb.append("<DireccionOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getDireccionOtorgante()));
					sb.append("</DireccionOtorgante>");
				}
				if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
					sb.append("<TelefonoOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getNumTelOtorgante()));
					sb.append("</TelefonoOtorgante>");
				}
				sb.append("<TipoCredito>");
				if (consultaEfectuadaVO.getCveContrato() != null) {
					sb.append(consultaEfectuadaVO.getCveContrato().toString());
				}
				sb.append("</TipoCredito>");
				sb.append("<ClaveUnidadMonetaria>");

				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append(escapaXml(consultaEfectuadaVO.getClaveUnidadMonetaria()));
				}
				sb.append("</ClaveUnidadMonetaria>");
				sb.append("<ImporteCredito>");
				// An amount longer than nine characters leaves ImporteCredito empty.
				if (consultaEfectuadaVO.getImporteContrato() != null
						&& consultaEfectuadaVO.getImporteContrato().length() <= 9) {
					sb.append(escapaXml(consultaEfectuadaVO.getImporteContrato()));
				}
				sb.append("</ImporteCredito>");
				sb.append("<TipoResponsabilidad>");

				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}
				sb.append("</TipoResponsabilidad>");
				sb.append("</ConsultaEfectuada>");
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlCEfectuada::e::" + e.toString());
			throw e;
		}
		return sb;
	}

	private StringBuffer xmlDeclaracionesConsumidor(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		// The opening tag comes before the try block, so a failure has to return a fresh empty
		// buffer instead of this one.
		sb.append("<DeclaracionesConsumidor>");
		try {
			if (resumenVO.getDeclaracion() != null) {
				sb.append(escapaXml(resumenVO.getDeclaracion()));
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlDeclaracionesConsumidor::e::" + e.toString());
			return new StringBuffer();
		}
		sb.append("</DeclaracionesConsumidor>");
		return sb;
	}

	/**
	 * Codigo comes from the iTipoProd parameter, not the tipoProd field, and is left out when it
	 * is 0.
	 */
	private StringBuffer xmlScore(ResumenVO resumenVO, int iTipoProd) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("<Score>");
			if (resumenVO.getNombreScore() != null) {
				sb.append("<Nombre>");
				sb.append(escapaXml(resumenVO.getNombreScore()));
				sb.append("</Nombre>");
			}
			
			if (iTipoProd != 0)
			{
				sb.append("<Codigo>");
				sb.append(iTipoProd);
				sb.append("</Codigo>");				
			}
			
			if (resumenVO.getValorScore() != null) {
				sb.append("<Valor>");
				sb.append(escapaXml(resumenVO.getValorScore()));
				sb.append("</Valor>");
			}
			if (resumenVO.getCodigoRazon1() != null) {
				sb.append("<Razon1>");
				sb.append(escapaXml(resumenVO.getCodigoRazon1()));
				sb.append("</Razon1>");
			}
			if (resumenVO.getCodigoRazon2() != null) {
				sb.append("<Razon2>");
				sb.append(escapaXml(resumenVO.getCodigoRazon2()));
				sb.append("</Razon2>");
			}
			if (resumenVO.getCodigoRazon3() != null) {
				sb.append("<Razon3>");
				sb.append(escapaXml(resumenVO.getCodigoRazon3()));
				sb.append("</Razon3>");
			}
			if (resumenVO.getCodigoError() != null) {
				sb.append("<Error>");
				// Error code "03", after trimming, is written as a fixed message; any other code
				// is written escaped.
				if (resumenVO.getCodigoError().trim().equals("03")) {
					sb.append("Score No Disponible");
				} else {
					sb.append(escapaXml(resumenVO.getCodigoError()));
				}
				sb.append("</Error>");
			}
			// Indicators are written only for a usable score: a value is present, it is not
			// "-001", there is no error code, and the indicator list is not empty and its first
			// entry is not null.
			if (resumenVO.getValorScore() != null
					&& !resumenVO.getValorScore().trim().equals("-001")
					&& resumenVO.getCodigoError() == null
					&& resumenVO.getDescIndicador().length != 0
					&& resumenVO.getDescIndicador(0) != null) {
				sb.append("<Indicadores>");
				sb.append(xmlScoreIndicadores(resumenVO));
				sb.append("</Indicadores>");
			}
			sb.append("</Score>");
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlScore::e::" + e.toString());
			throw e;
		}
		return sb;
	}

	/**
	 * Writes one Indicador per slot of the description array, including an empty one when both the
	 * description and the value for that index are null.
	 */
	private StringBuffer xmlScoreIndicadores(ResumenVO resumenVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			for (int i = 0; i < resumenVO.getDescIndicador().length; i++) {
				sb.append("<Indicador>");
				if (resumenVO.getDescIndicador(i) != null) {
					sb.append("<Descripcion>");
					sb.append(escapaXml(resumenVO.getDescIndicador(i)));
					sb.append("</Descripcion>");
				}
				if (resumenVO.getValorIndicador(i) != null) {
					sb.append("<Valor>");
					sb.append(escapaXml(resumenVO.getValorIndicador(i)));
					sb.append("</Valor>");
				}
				sb.append("</Indicador>");
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString() + "ConvertidorFormatosHD::xmlScoreIndicadores::e::" + e.toString());
			throw e;
		}
		return sb;
	}

	/**
	 * Parses a query XML into value objects, checking each field's presence and
	 * length, and builds an XML error report when validation fails.
	 */


	/**
	 * Reads the query XML into a SuperArrayVO. Only the first Persona is used, and at most 3
	 * addresses and 3 employments are read. All problems are collected into al instead of stopping
	 * at the first one. The VO is always returned, and on any error it also carries an XML error
	 * report and the error flags.
	 */
	public SuperArrayVO desentramaXML(final String xml) {

		// error means at least one message was added to al. errorF means the XML could not be
		// parsed, or the validation block stopped on an exception. With errorF set, the header
		// fields are not copied into the error report.
		boolean error = false;
		boolean errorF = false;
		
		ArrayList<String> al = new ArrayList<String>(); 
		SuperArrayVO superArrayVO = new SuperArrayVO();
		
		XStream xStream = new XStream(new DomDriver());
		// Without references, the parser resolves no reference attributes, and the error report
		// repeats shared objects in full.
		xStream.setMode(XStream.NO_REFERENCES);
		// Annotations on the mapping classes take effect as each class is met while parsing.
		xStream.autodetectAnnotations(true);
		// Adding NONE clears every earlier permission, so it has to come before the allow rules
		// that follow. After this, only null, primitives, collections, the three string types and
		// the mapping package under util.mapeador.xml can be created from the input.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypes(new Class[] { String.class, StringBuffer.class, StringBuilder.class });
		xStream.allowTypesByWildcard(new String[] { "com.pelraro.procesadorformatos.util.mapeador.xml.**" });
		// If parsing throws, consulta is never read, because errorF skips the validation block.
		Consulta consulta = new Consulta();
		xStream.alias("Consulta", Consulta.class);
		xStream.alias("Domicilio", Domicilio.class);
		xStream.alias("DetalleConsulta", DetalleConsulta.class);
		xStream.alias("Autenticacion", Autenticacion.class);
		try{
			consulta = (Consulta) xStream.fromXML(xml);
		}  catch(ConversionException ce){
			logger.error("ConvertidorFormatosHD::desentramaXML::xStream::ce::" + ce.toString());			
			// Only the text before the first colon of the exception message goes into the report.
			// The full exception is logged above.
			al.add("Error en la formacion del XML: " + ce.getMessage().substring(0 , ce.getMessage().indexOf(":")) );
			error = true;
			errorF = true;
		} catch(StreamException se){
			logger.error("ConvertidorFormatosHD::desentramaXML::xStream::se::" + se.toString());
			// The message is kept from just past "StreamException:", or whole if it lacks that
			// marker.
			al.add("Error en la formacion del XML: " + se.getMessage().replaceFirst("(?s)^.*?StreamException:", ""));
			error = true;
			errorF = true;
		} catch(Exception e){
			logger.error("ConvertidorFormatosHD::desentramaXML::xStream::e::" + e.toString());			
			al.add("Error en la formacion del XML");
			error = true;
			errorF = true;
		}
		if (!errorF)	{
		try {

			// This runs before any getter below is read.
			consulta.preparaObjeto();
			// A missing NumeroCuenta list is reported here. The account count at line 656 reads
			// the same list again.
			if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia() != null && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta() != null) 
				superArrayVO.initCuenta( consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size());
			else {
				al.add("Se espera elemento NumeroCuenta en CuentasReferencia");
				error = true;
			}
			
			/******************************************************
			 * Encabezado Parte 1 *
			 ******************************************************/
			EncabezadoVO encabezadoVO = new EncabezadoVO();
			// Required header fields follow one pattern: null or blank adds a "required" message,
			// too long adds a length message, and otherwise the trimmed value is stored. Limits
			// are 10 for the otorgante key, 12 for the user and 16 for the password.
			if (consulta.getEncabezado().getClaveOtorgante() != null && consulta.getEncabezado().getClaveOtorgante().toString().trim().length() > 0) {
				if (consulta.getEncabezado().getClaveOtorgante().toString().trim().length() <= 10) {
					encabezadoVO.setClaveOtorganteXML( consulta.getEncabezado().getClaveOtorgante().toString().trim());
				} else {
					al.add("La longitud de la clave del otorgante en el encabezado no es valida");
					error=true;
				}
			} else{
				al.add("La clave del otorgante es un campo requerido en el encabezado");
				error=true;
			}
			
			if ( consulta.getEncabezado().getNombreUsuario() != null && consulta.getEncabezado().getNombreUsuario().toString().trim().length() > 0) {
				if(consulta.getEncabezado().getNombreUsuario().toString().trim().length() <= 12) {
					encabezadoVO.setClaveUsuario(consulta.getEncabezado().getNombreUsuario().toString().trim());
				} else {
					al.add("La longitud del nombre de usuario no es valida");
					error=true;
				}
			} else{
				al.add("El nombre de usuario del otorgante es un campo requerido en el encabezado");
				error=true;
			}
			if (consulta.getEncabezado().getPassword() != null && consulta.getEncabezado().getPassword().toString().trim().length() > 0) {
				if (consulta.getEncabezado().getPassword().toString().trim().length() <= 16) {
					encabezadoVO.setContrasenna(consulta.getEncabezado().getPassword().toString().trim());
				} else {
					al.add("La longitud del password no es valida");
					error=true;
				}
			} else{
				al.add("El password es un campo requerido en el encabezado");
				error=true;
			}
			// The folio is optional, with at most 25 characters. A blank value adds no message.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length() <= 25) {
					encabezadoVO.setNumeroReferencia(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim());
				} else {
					al.add("La longitud del folio de la consulta del otorgante no es valida");
					error=true;
				}
			}		
			// The product and the currency key are required, with at most 2 characters. The amount
			// is required, with at most 9 characters, and is stored as text.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length() <= 2) {
					encabezadoVO.setTipoProducto(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim());
				} else {
					al.add("La longitud del producto requerido no es valida");
					error=true;
				}
			} else{
				al.add("El producto requerido es un campo requerido en el detalle de consulta");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length() <= 2) {
					encabezadoVO.setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim());
				} else  {
					al.add("La longitud de la unidad monetaria no es valida");
					error = true;
				}	
			} else{
				al.add("La clave de la unidad monetaria es un campo requerido en el detalle de consulta");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length() <= 9) {
					encabezadoVO.setImporteContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim());
				} else { 
					al.add("La longitud del importe del contrato no es valida");
					error = true;
				}	
			} else{
				al.add("El importe del contrato es un campo requerido en detalles consulta");
				error=true;
			} 
			if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length() <= 25) {
					encabezadoVO.setNumeroFirma(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim());
				} else {
					al.add("La longitud del numero de firma no es valida");
					error=true;
				}
			} else {
				al.add("El numero de firma es un campo requerido en detalles consulta");
				error=true;
			}
			// NumeroSolicitud, at most 10 characters, and MedioConsulta, at most 2, are optional.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim().length() <= 10) {
					encabezadoVO.setNumeroSolicitud(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim());
				} else {
					al.add("La longitud del numero de solicitud no es valida");
					error=true;
				}
			}
			
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim().length() <= 2) {
					encabezadoVO.setTipoMedioConsulta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim());
				} else {
					al.add("La longitud del medio de consulta no es valida");
					error=true;
				}
			}

			
			/******************************************************
			 * Encabezado Parte 2 *
			 ******************************************************/
			superArrayVO.setEncabezadoVO(encabezadoVO);

			/******************************************************
			 * APR *
			 ******************************************************/
			SolicitudVO[] solicitudVO = new SolicitudVO[4];
			for (int i = 0; i < 3; i += 1) {
				solicitudVO[i] = new SolicitudVO();
			}

			if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno() != null && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length() <= 30) {
					solicitudVO[0].setApellPaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim());
				} else {
					al.add("La longitud del apellido paterno no es valida");
					error=true;
				}
			} else{
				al.add("El apellido paterno es un campo requerido en Nombre");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno() != null && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length() <= 30) {
					solicitudVO[0].setApellMaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim());
				} else {	
					al.add("La longitud del apellido materno no es valida");	
					error=true;
				}
			} else{
				al.add("El apellido materno es un campo requerido en nombre");
				error=true;
			}
			String bandScore = null;
			String apellAdic = null;
			if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional() != null)  {
				// A length is never negative, so only the upper bound filters here. An empty
				// element is stored as an empty string, not skipped. The same holds for every ">=
				// 0" check below.
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length() <= 30) {
					apellAdic = consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim();
					// El score viene despues de una "@" en el apellido adicional
					if ( apellAdic.indexOf("@") >= 0  ){ 
						// Only the first "@" splits the value. For "LOPEZ@ 85", the surname is
						// "LOPEZ" and the score is "85". The 30-character limit applies to the
						// whole value, score included. The surname part is not trimmed again, so
						// "LOPEZ @85" keeps a trailing space.
						bandScore = apellAdic.substring(apellAdic.indexOf("@") + 1, apellAdic.length());
						apellAdic = apellAdic.substring(0, apellAdic.indexOf("@"));
					}
					solicitudVO[0].setApellAdicional(apellAdic);
					if (bandScore != null)
						solicitudVO[0].setNperscveScore(bandScore.trim());
				} else {
					al.add("La longitud del apellido adicional no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getNombres() != null && consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length() <= 50) {
					solicitudVO[0].setPrimerNombre(consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim());
				} else {
					al.add("La longitud de los nombres no es valida");	
					error=true;
				}
			} else{
				al.add("El o los nombres son un campo obligatorio para nombre");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento() != null)  {
				// A date is passed to dConvierteFecha only when it is exactly 10 characters after
				// trim. Any exception from the conversion is reported as a format error.
				if (consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim().length() == 10) {
					try {
						solicitudVO[0].setFechaNac(Util
								.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim()));
					} catch(Exception efn) {
						logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaNacimiento::efn:: " + efn);
						al.add("Formato de fecha no valido para fecha de nacimiento");
						error = true; 
					}
				} else{
					al.add("La longitud de la fecha no es valida");
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getRFC() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length() <= 13) {
					solicitudVO[0].setRfc(consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim());
				} else {
					al.add("La longitud del RFC no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getCURP() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length() <= 18) {
					solicitudVO[0].setCurp(consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim());
				} else {
					al.add("La longitud de la CURP no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad() != null) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length() <= 2) {
					solicitudVO[0].setNac(consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim());
				} else { 
					al.add("La longitud de la nacionalidad no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getResidencia() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length() <= 1) {
					solicitudVO[0].setResidencia(consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim());
				} else {
					al.add("La longitud del identificador de residencia no es valida");
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length() <= 1) {
					solicitudVO[0].setEdoCivil(consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim());
				} else {
					al.add("La longitud del estado civil no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getSexo() != null) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length() <= 1) {
					solicitudVO[0].setSexo(consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim());
				} else { 
					al.add("La longitud del sexo no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length() <= 20) {
					solicitudVO[0].setCveIfe(consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim());
				} else {
					al.add("La longitud de la clave de elector del IFE no es valida");
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length() <= 2) {
					try {
						// At most 2 characters, so the accepted values run from -9 to 99. An empty
						// value passes the length check, but new Integer("") throws and is
						// reported as a format error.
						solicitudVO[0].setNumDependientes(new Integer(consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim()));
					} catch(Exception end) {
						logger.debug("ConvertidorFormatosHD::desentramaXML::getNumeroDependientes::end:: " + end);
						al.add("Formato de numero no valido para numero de dependientes");
						error = true; 
					}
				}  else{
					al.add("La longitud del numero de dependientes no es valida");	
					error=true;
				}
			}
		
			/****************************************************** 
			 * DIRECCION *
			 ******************************************************/
			int dom = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().size();
			for (int j = 0; j < 3 && j < dom; j++) { 
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length() <= 80) {
						solicitudVO[j].setDireccion(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim());
					}	else {
						al.add("La longitud de la direccion no es valida");
						error = true;
					}
				} else{
					al.add("El campo direccion es requerido en direccion");
					error = true;
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length() <= 65) {
						solicitudVO[j].setColonia(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim());
					} else {
						al.add("La longitud de la colonia/poblacion no es valida");
						error=true;
					}
				}
				boolean del = false;
				boolean ciu = false;
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio() != null)  {
					// This bound is "< 65", so delegacion/municipio accepts at most 64 characters,
					// one fewer than colonia and ciudad.
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length() < 65) {
						solicitudVO[j].setDelegMunic(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim());
						if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length() > 0)
							del = true;
					} else {
						al.add("La longitud de la delegacion/municipio no es valida");
						error=true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length() <= 65) {
						solicitudVO[j].setCiudad(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim());
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length() > 0)
							ciu = true;
					} else {
						al.add("La longitud de la ciudad no es valida");
						error=true;
					}
				}
				// Both checks use the same condition. Setting ciu here makes the next check false,
				// so when delegacion/municipio and ciudad are both missing, only this one message
				// is added.
				if (!del && !ciu) {
					al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
					error = true;
					ciu = true;
				} // Si no se pone la Ciudad tiene que estar la delegacion.
				if (!ciu && !del) {
					al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
					error = true;
				} // Si no se pone la Delegacion tiene que estar la Ciudad.
				String edo = null;
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado() != null)  {
					// The state must be 1 to 4 characters. It is stored only when analizeEstado
					// accepts it.
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length() > 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length() <= 4) {
						edo = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim();
						if( analizeEstado(edo) ) {
							solicitudVO[j].setEstado(edo);
						} else {
							al.add("El estado " + edo +" no es valido en direccion");
							error=true;
						}
					} else {
						al.add("La longitud del estado no es valida");
						error=true;
					}
				} else{
					al.add("El estado es requerido en direccion");
					error = true;
				}
				String cp = null;
				// The postal code is required and must be exactly 5 characters after trim.
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim().length() == 5) {
						cp = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim();
						solicitudVO[j].setCodigo(cp);
						// The postal code is stored before this check, so a mismatched code stays
						// in the VO. It is checked against the state stored above. If that state
						// was rejected, getEstado returns whatever the SolicitudVO held before.
						// The message shows the estado exactly as it came in the XML, untrimmed.
						if( !analizeCodigoPostal(cp, solicitudVO[j].getEstado()) ) {
							al.add("El codigo postal no pertenece al Estado " + consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado());
							error=true;
						}
					} else {
						al.add("La longitud del codigo postal no es valida");
						error = true;
					}
				}
				else{
					al.add("El codigo postal es un campo requerido en direccion");
					error = true;
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim().length() == 10) {
						try {
							solicitudVO[j].setFechaResidencia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim()));
						} catch(Exception efr) {
							logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaResidencia::efr:: " + efr);
							al.add("Formato de fecha no valido para fecha de residencia");
							error = true;
						}
					} else {
						al.add("La longitud de la fecha de residencia no es valida");
						error=true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length() <= 20) {
						solicitudVO[j].setNumTelefono(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim());
					} else {
						al.add("La longitud del numero telefonico no es valida");
						error = true; 
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length() <= 1) {
						solicitudVO[j].setTipoDomicilio(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim());
					} else { 
						al.add("La longitud del tipo de domicilio no es valdia");
						error = true;
					}
				}
				
				//Analiza el tipo de asentamiento
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento() != null &&
						consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length() > 0){
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length() <= 2){
						try {
							solicitudVO[j].setTipoAsent(new Integer(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim()));
						} catch (Exception eta){
							// This is reached only with a non-empty value, since the outer
							// condition requires one. Any parse failure is therefore reported.
							if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length() != 0 ){
								logger.debug("ConvertidorFormatosHD::desentramaXML::getTipoAsentamiento::eta:: " + eta);
								al.add("Formato de numero no valido para tipo de asentamiento");
								error = true;
							}
						}
					} else {
						al.add("La longitud del tipo de asentamiento no es valida");
						error = true;
					}
				}
			}

			// ----------------------------------------------------------------
			// empleo
			// ----------------------------------------------------------------
			int emp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().size();
			for (int k = 0; k < 3 && k < emp; k ++){
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length() <= 40) {
						solicitudVO[k].setNombreEmpresa(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim());
					} else {
						al.add("La longitud del nombre de la empresa no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length() <= 80) {
						solicitudVO[k].setDireccionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim());
					} else { 
						al.add("La longitud de la direccion del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length() <= 65) {
						solicitudVO[k].setColoniaEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim());
					} else {
						al.add("La longitud de la colonia/poblacion del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length() <= 65) {
						solicitudVO[k].setDelegMunicEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim());
					} else { 
						al.add("La longitud de la delegacion/municpio del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length() <= 65) {
						solicitudVO[k].setCiudadEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim());
					} else { 
						al.add("La longitud de la ciudad del empleo no es valida");
						error = true;
					}
				}
				String edoEmp = null;
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado() != null)  {
					// Here the lower bound is 0, so an empty employment state reaches
					// analizeEstado.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length() <= 4) {
						edoEmp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim();
						if( analizeEstado(edoEmp) ) {
							solicitudVO[k].setEstadoEmp(edoEmp);
						} else {
							al.add("El estado " + edoEmp +" no es valido en empleo");
							error=true;
						}
					} else {
						al.add("La longitud del estado del empleo no es valida");
						error = true;
					}
				}
				String cpEmp = null;
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim().length() == 5) {
						cpEmp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim();
						solicitudVO[k].setCodigoEmp(cpEmp);
						if( !analizeCodigoPostal(cpEmp, solicitudVO[k].getEstadoEmp()) ) {
							al.add("El codigo postal del empleo no pertenece al Estado " + consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado());
							error=true;
						}
					} else {
						al.add("La longitud del codigo postal del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono() != null)  {
					// The work phone and fax need 5 to 20 characters, so an empty value is
					// rejected.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length() > 4  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length() <= 20) {
						solicitudVO[k].setNumTelefonoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim());
					} else {
						al.add("La longitud del telefono del empleo no es valida");
						error = true; 
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension() != null)  {
					// The lower bound uses the raw length, and the upper bound uses the trimmed
					// length of at most 8.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim().length() <= 8) {
						solicitudVO[k].setNumExtensionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim());
					}  else{
						al.add("La longitud de la extension del empleo no es valida");
						error = true; 
					}
				} 
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length() > 4  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length() <= 20 ) {
						solicitudVO[k].setNumFaxEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim());
					} else {
						al.add("La longitud del fax del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length() <= 60) {
						solicitudVO[k].setPuesto(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim());
					} else{
						al.add("La longitud del puesto del empleo no es valida");
						error = true; 
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim().length() == 10) {
						try {
							solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim()));
						} catch (Exception efc){
							logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaContratacion::efc:: " + efc);
							al.add("Formato de fecha no valido para fecha de contratacion de empleo");
							error = true;
						}
					} else{ 
						al.add("La longitud de la fecha de contratacion de empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda() != null)  { 
					// The currency key must be exactly 2 characters.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim().length() == 2) {
						solicitudVO[k].setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim());
					} else {
						al.add("La longitud de clave moneda del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length() <= 9) {
						// An empty salary is skipped. A value of up to 9 digits fits in an int,
						// since 999,999,999 is below 2,147,483,647. A non-numeric value makes new
						// Integer throw with no local catch, so it ends in the outer catch as a
						// structure error and sets errorF.
						if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length() > 0) 
							solicitudVO[k].setSueldo(new Integer(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim()));
					} else {
						al.add("La longitud del salario mensual de empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim().length() == 10) {
						try {
							solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim()));
						} catch (Exception efude){
							logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaUltimoDiaEmpleo::efude:: " + efude);
							al.add("Formato de fecha no valido para fecha ultimo dia laborado");
							error = true;
						}
					} else{ 
						al.add("La longitud de la fecha ultimo dia de empleo no es valida");
						error = true;
					}
				}
			}
			
			// When the only Empleo reports vacio(), the employment count becomes 0, but the fields
			// copied from it stay in slot 0.
			if(emp == 1 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(0).vacio()) {
				emp=0; 
			}
			superArrayVO.setContadorDireccion(dom);
			superArrayVO.setContadorEmpleo(emp);
			superArrayVO.setSolicitudVO(solicitudVO);

			/****************************************************** 
			 * CUENTA *
			 ******************************************************/
			int cue = consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size();
			if(cue == 0) cue=1;
			CuentaVO[] cuentaVO = new CuentaVO[cue];
			cuentaVO[0] = new CuentaVO();
			// A missing TipoCuenta is reported. A value longer than 2 characters is neither stored
			// nor reported.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length() <= 2) {
					cuentaVO[0].setTipoCta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
					encabezadoVO.setCveTipoContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim() );
				} 
			} else {
				al.add("El tipo de cuenta es requerido en detalle de consulta");
				error = true;
			}
			
			// Slot 0 was created above and already holds tipoCta, so it is not replaced.
			for (int l = 0; l < cue; l++) {
				if( l != 0 ) 
					cuentaVO[l] = new CuentaVO();
				// The size test keeps the padded single slot from reading an empty list.
				if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size() > l && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l) != null) {
					if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).length() >= 0 && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim().length() <= 25) {
						cuentaVO[l].setNoCuenta(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim());
					} else { 
						al.add("La longitud del numero de referencia no es valida");
						error = true;
					}
				}
			}

			superArrayVO.setContadorCuenta(cue);
			superArrayVO.setCuentaVO(cuentaVO);

			/****************************************************** 
			 * PREGUNTAS *
			 ******************************************************/
			PreguntasVO[] preguntasVO = new PreguntasVO[3];
			for( int i = 0; i < 3; i++ ){
				preguntasVO[i] = new PreguntasVO(); 
			}
			boolean tdc = false;
			// Each question block has its own try. Any exception stops only that block and adds no
			// message, such as a missing Preguntas element or a limit that Long.parseLong rejects.
			// The other two blocks still run.
			try{
				if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito() != null)  {
					// The mere presence of the element turns authentication on, even when none of
					// its children are given.
					superArrayVO.setAutenticacion(true);
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null){
						preguntasVO[0].setIdPregunta(1);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene() != null)  {
							// The upper bound uses the untrimmed length, so " V" (2 characters) is
							// rejected. After trim, any value other than "V" or "F", including an
							// empty one, becomes "F".
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().length() <= 1) {
								String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().trim();
								if( !( aux.equals("V") || aux.equals("F")) ) 
									aux = "F";
								solicitudVO[0].setCuentaConTDC(aux);
								preguntasVO[0].setIdPregunta(1);
								preguntasVO[0].setVfPregunta(aux);
								if( aux.equals("V"))
									tdc=true;
							} else {
								al.add("La longitud de tiene tarjeta de credito no es valida");
								error = true;
							}
						} else {
							al.add("Tiene es un campo requerido en tarjeta de credito");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null)  {
							// The card number must be 4 to 25 characters. A bad or missing number
							// is reported only when Tiene is "V". The full value is stored both as
							// the reference and as cuatroDigitos.
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length() >= 4  && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length() <= 25) {
								preguntasVO[0].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
								solicitudVO[0].setCuatroDigitos(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
							} else 
								if(tdc) {
									al.add("La longitud del numero de cuenta no es valida");
									error = true;
								}
						} else if(tdc) {
							al.add("El numero de cuenta es un campo requerido en tarjeta de credito");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null) {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length() <= 9) {
								if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length() > 0) 
									preguntasVO[0].setLimiteCredito(Long.parseLong(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString()));
							} else {
								al.add("La longitud del limite de credito no es valida");
								error = true;
							}
						}
					}
				}
			} catch(Exception e){
				if(e instanceof java.lang.NullPointerException) {}
			}
			try{
				if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario() != null) {
					superArrayVO.setAutenticacion(true);
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null) {
						preguntasVO[1].setIdPregunta(2);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene() != null)  {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().toString().trim().length() <= 1) {
								String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim();
								if( !( aux.equals("V") || aux.equals("F")) ) aux = "F";
								solicitudVO[0].setCreditoHipotecario(aux);
								preguntasVO[1].setIdPregunta(2);
								preguntasVO[1].setVfPregunta(aux);
							} else {
								al.add("La longitud de tiene credito hipotecario no es valida");
								error = true;
							}
						} else {
							al.add("Tiene es un campo requerido en credito hipotecario");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null)  {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length() <= 25) {
					    		preguntasVO[1].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim());
							} else {
								al.add("La longitud del numero de contrato no es valida");
								error = true;
							}
						}
					}
				}
			} catch (Exception e) {
				logger.debug("Catch Hipotecario , error: " + error);
				if(e instanceof java.lang.NullPointerException) {}
			}

			try{
				if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz() != null) {
					superArrayVO.setAutenticacion(true);
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null) {
						preguntasVO[2].setIdPregunta(3);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene() != null) {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim().length() <= 1){ 
								String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim();
								if( !( aux.equals("V") || aux.equals("F")) ) aux = "F";
								solicitudVO[0].setCreditoAutomotriz(aux);
								preguntasVO[2].setIdPregunta(3);
								preguntasVO[2].setVfPregunta(aux);
							}else {
								al.add("La longitud de tiene credito automotriz no es valida");
								error = true;
							}
						} else {
							al.add("Tiene es un campo requerido en credito automotriz");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null) {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length() <= 25) {
								preguntasVO[2].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim());
							} else {
								al.add("La longitud del numero de contrato no es valida");
								error = true;
							}
						}
					}
				}
			} catch(Exception e){
				logger.debug("Catch Automotriz , error: " + error);
				if(e instanceof java.lang.NullPointerException) {}
			}
			superArrayVO.setPreguntasVO(preguntasVO);
			
			/****************************************************** 
			 * BIO-EVIDENCIA *
			 ******************************************************/
			if(consulta.getPersonas().getPersona().get(0).getBioEvidencia() != null ) {
				BioEvidenciaVO bioEvidenciaVO = new BioEvidenciaVO();
				bioEvidenciaVO.setBioId( Integer.parseInt(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioId()) );
				bioEvidenciaVO.setBioMuestra( consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioMuestra() );
				bioEvidenciaVO.setBioTipo( Integer.parseInt(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioTipo()) );
				bioEvidenciaVO.setConsentimiento( consulta.getPersonas().getPersona().get(0).getBioEvidencia().getConsentimiento() );
				superArrayVO.setBioEvidenciaVO(bioEvidenciaVO);
			}
			 
			
		} catch (Exception eGen) {
			logger.error("ConvertidorFormatosHD::desentramaXML::e"
					+ eGen.toString());
			al.add("Error en la estructura del XML ");
			error=true;
			errorF = true;
		}
		}
		// An error report is built whenever at least one message was collected, whatever its
		// cause.
		if( error ) {
			ErrorXML errorXML = new ErrorXML();
			
			// When the XML was parsed, the report echoes the otorgante key, the folio and the
			// product that passed validation. Each one becomes an empty buffer when it was
			// rejected or absent.
			if (!errorF) {
				if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null )
					errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
				else
					errorXML.setClaveOtorgante(new StringBuffer());
				
				if ( superArrayVO.getEncabezadoVO().getNumeroReferencia() != null )
					errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
				else
					errorXML.setFolioConsultaOtorgante(new StringBuffer());
					
				if(  superArrayVO.getEncabezadoVO().getTipoProducto() != null )
					errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
				else
					errorXML.setProductoRequerido(new StringBuffer());
			}
			
			else  superArrayVO.setErrorF(errorF);
			
			Errores ers = new Errores();
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			
			// Annotations on the report classes are registered before toXML so they shape the
			// output. The type allowlist above only limits reading, not writing.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			
			StringBuffer errXML = new StringBuffer();
			// toXML writes no prolog, so one is prepended. The declared ISO-8859-1 only labels the
			// text. The bytes are encoded wherever this buffer is written out.
			errXML
					.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
			errXML.append(xStream.toXML(errorXML));
			superArrayVO.setXmlError(errXML);
			
			// These flags are set only on failure. On success they are left as the VO holds them.
			superArrayVO.setErrorXML(true);
			superArrayVO.setError(true);
			superArrayVO.setAl(al);
		}
			
		// The VO is returned even on failure, so the caller has to check the error flags.
		return superArrayVO;
	}

	/**
	 * Genera el XML de error con los datos del encabezado y la descripcion del error,
	 * y lo deja asignado en el superArrayVO.
	 * @param superArrayVO
	 * @param error
	 * @return <b>String</b>
	 */
	
	public String armaErrorXml(SuperArrayVO superArrayVO, String error){
		
		ErrorXML errorXML = new ErrorXML();
		StringBuffer errXML = new StringBuffer();
		XStream xStream = new XStream(new DomDriver());
		// NO_REFERENCES writes every object in full instead of as XPath back-references, which
		// keeps the error document flat.
		xStream.setMode(XStream.NO_REFERENCES);
		xStream.autodetectAnnotations(true);
		
		try {
			
			// Null header values become empty buffers so the element is still emitted, because
			// XStream leaves null fields out.
			if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null)
				errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
			else
				errorXML.setClaveOtorgante(new StringBuffer());
			
			if (superArrayVO.getEncabezadoVO().getNumeroReferencia() != null)
				errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
			else
				errorXML.setFolioConsultaOtorgante(new StringBuffer());
			
			if (superArrayVO.getEncabezadoVO().getTipoProducto() != null)
				errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
			else
				errorXML.setProductoRequerido(new StringBuffer());
			
			Errores ers = new Errores();
			List<String> al = new ArrayList<String>();
			al.add(error);
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			
			// Annotations must be processed before toXML so the aliases of both classes take
			// effect in the output.
			xStream.processAnnotations(Errores.class);
			 // Se prepara la transformacion de String al XML
			xStream.processAnnotations(ErrorXML.class);
			
			errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n")
							 .append(xStream.toXML(errorXML));
			
			// superArrayVO is updated only after the XML is fully built. On an exception it keeps
			// its previous state.
			superArrayVO.setXmlError(errXML);
	    	superArrayVO.setErrorXML(true);
			
			
		} catch (Exception e) {
			logger.error(new StringBuilder(new Date().toString()).append("ConvertidorFormatosHD::armaErrorXml::e::").append(e.toString()).toString());
		}
		
		// If an exception occurs before the append, for example a null encabezado, the result is
		// an empty string.
		return errXML.toString();
	}
	
	
	
	
	/**
	 * Metodo para llevar a cabo la validacion de acuerdo al tipo de estado y los CEP's
	 * que les corresponden, regresa un true si es correcto el rango por estado del zip con
	 * el cual se esta validando.
	 * @param szip
	 * @param edocve
	 * @return <b>true</b> si el rango de valores, es correcto.<br>
	 * <b>false</b> si el rango de valores, no es correcto.
	 */
	
	protected boolean analizeCodigoPostal(String szip, String edocve){
		
		String _estado = edocve.trim();
		
		boolean valid = false;
		
		// Throws NumberFormatException when szip is null, empty or not a decimal integer, so
		// callers must check the format first. A null edocve fails one line earlier with a
		// NullPointerException.
		Integer zip = new Integer(szip);
		
		int izip = zip.intValue();
		
		
		// Each state accepts a half-open range whose bounds are exclusive as written. For example,
		// AGS accepts 20000 through 20999. Consecutive states share boundaries, so each code
		// between 1000 and 99999 belongs to exactly one state. A state key not listed here leaves
		// valid false.
		if (_estado.equals("AGS")){
			
			if (izip > 19999 && izip < 21000)
				valid = true;
		}else if (_estado.equals("BC")){
			
			if (izip > 20999 && izip < 23000)
				valid = true;
		}else if (_estado.equals("BCS")){
			
			if (izip > 22999 && izip < 24000)
				valid = true;
		}else if (_estado.equals("CAMP")){
			
			if (izip > 23999 && izip < 25000)
				valid = true;
		}else if (_estado.equals("COAH")){
			
			if (izip > 24999 && izip < 28000)
				valid = true;
		}else if (_estado.equals("COL")){
			
			if (izip > 27999 && izip < 29000)
				valid = true;
		}else if (_estado.equals("CHIS")){
			
			if (izip > 28999 && izip < 31000)
				valid = true;
		}else if (_estado.equals("CHIH")){
			
			if (izip > 30999 && izip < 34000)
				valid = true;
		}else if (_estado.equals("DF")){
			
			// DF is the only range below 20000 and accepts 1000 through 16999. Codes 17000 through
			// 19999 match no state.
			if (izip > 999 && izip < 17000)
				valid = true;
		}else if (_estado.equals("DGO")){
			
			if (izip > 33999 && izip < 36000)
				valid = true;
		}else if (_estado.equals("GTO")){
			
			if (izip > 35999 && izip < 39000)
				valid = true;
		}else if (_estado.equals("GRO")){
			
			if (izip > 38999 && izip < 42000)
				valid = true;
		}else if (_estado.equals("HGO")){
			
			if (izip > 41999 && izip < 44000)
				valid = true;
		}else if (_estado.equals("JAL")){
			
			if (izip > 43999 && izip < 50000)
				valid = true;
		}else if (_estado.equals("MEX")){
			
			if (izip > 49999 && izip < 58000)
				valid = true;
		}else if (_estado.equals("MICH")){
			
			if (izip > 57999 && izip < 62000)
				valid = true;
		}else if (_estado.equals("MOR")){
			
			if (izip > 61999 && izip < 63000)
				valid = true;
		}else if (_estado.equals("NAY")){
			
			if (izip > 62999 && izip < 64000)
				valid = true;
		}else if (_estado.equals("NL")){
			
			if (izip > 63999 && izip < 68000)
				valid = true;
		}else if (_estado.equals("OAX")){
			
			if (izip > 67999 && izip < 72000)
				valid = true;
		}else if (_estado.equals("PUE")){
			
			if (izip > 71999 && izip < 76000)
				valid = true;
		}else if (_estado.equals("QRO")){
			
			if (izip > 75999 && izip < 77000)
				valid = true;
		}else if (_estado.equals("QROO")){
			
			if (izip > 76999 && izip < 78000)
				valid = true;
		}else if (_estado.equals("SLP")){
			
			if (izip > 77999 && izip < 80000)
				valid = true;
		}else if (_estado.equals("SIN")){
			
			if (izip > 79999 && izip < 83000)
				valid = true;
		}else if (_estado.equals("SON")){
			
			if (izip > 82999 && izip < 86000)
				valid = true;
		}else if (_estado.equals("TAB")){
			
			if (izip > 85999 && izip < 87000)
				valid = true;
		} else if (_estado.equals("TAMP")) {

			if (izip > 86999 && izip < 90000) {
				valid = true;
			}
		} else if (_estado.equals("TLAX")) {

			if (izip > 89999 && izip < 91000) {
				valid = true;
			}
		} else if (_estado.equals("VER")) {

			if (izip > 90999 && izip < 97000) {
				valid = true;
			}
		} else if (_estado.equals("YUC")) {

			if (izip > 96999 && izip < 98000) {
				valid = true;
			}
		} else if (_estado.equals("ZAC")) {

			if (izip > 97999 && izip < 100000) {
				valid = true;
			} else {
				valid = false;
			}
		}
		
		return valid;
	}
	
	
	/**
	 * Error cuando el <b>USUARIO</b> de la credencial de la clavedel usuario ingresado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut
	 * @param errorSistema indica si debe lanzar un error de sistema
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	
	public String errorINTL(boolean noAut, boolean noHit, boolean errorSistema) {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("ERRR");
		
		// noAut false selects the user-error format and true selects the authentication format,
		// both after the ERRR prefix.
		if(!noAut){
			sb.append(this.errorUsuario(noAut, errorSistema));
		}else{
			sb.append(this.errorAutentificacion(noAut, noHit, errorSistema));
		}
		
		// Upper-casing applies to the whole message, including the reference and field values
		// copied from errorVO.
		return sb.toString().toUpperCase();
	}
	
	
	/**
	 * Error cuando el <b>USUARIO</b> de la credencial de la clavedel usuario ingresado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	
	public String errorINTL(boolean noAut) {
		
		StringBuffer sb = new StringBuffer();
		
		// This overload always uses the HE prefix and never takes the system-error branch.
		sb.append("HE");
		
			sb.append(this.errorUsuario(noAut, false));
		
		return sb.toString().toUpperCase();
	}
	
	
	/**
	 * Error cuando el <b>USUARIO</b> de la credencial de la clavedel usuario ingresado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut indica si el usuario esta autorizado
	 * @param errorSistema indica si debe lanzar un error de sistema
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	 
	private StringBuffer errorUsuario(boolean noAut, boolean errorSistema){
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("ER");
		
		// The operator reference is optional in this path but is always written first when
		// present, before any error tag.
		if (this.errorVO.getNumRefOperador() != null){
			
			sb.append(colocaDos(this.errorVO.getNumRefOperador().length()));
			sb.append(this.errorVO.getNumRefOperador());
		}
			
		
		// Solicitud, producto and segmento are checked in that order, and the first non-null one
		// ends the message. Nothing after it, including the wrong value and required fields, is
		// written.
		if (this.errorVO.getSolicitud() != null){
			
			sb.append("0004").append(this.errorVO.getSolicitud());
			
			return sb;
		}
		
		if (this.errorVO.getProducto() != null){
			
			sb.append("0103").append(this.errorVO.getProducto());
			
			return sb;
		}
		
		if (this.errorVO.getSegmento() != null){
			
			sb.append("0002").append(this.errorVO.getSegmento());
			
			return sb;
		}
		
		if (this.errorVO.getValorErroneo(0) != null){
			
			sb.append("04").append(colocaDos(this.errorVO.getValorErroneo(0).length()));
			sb.append(this.errorVO.getValorErroneo(0));
		}
		
		//validacion cuando el error es de sistema
		if(errorSistema){
			sb.append("1101Y");
				
			return sb;
			
		}
		
		if (this.errorVO.getEtiquetaSegmento() != null){
			
			sb.append("1202").append(this.errorVO.getEtiquetaSegmento());
		}
		
		if (this.errorVO.getNumSegErroneo() != null){
			
			sb.append("1402").append(this.errorVO.getNumSegErroneo());
		}
		
		// Each required field is written as tag 16, then colocaDos of its length, then the value.
		// A null entry would throw here.
		for (int i = 0; i < this.errorVO.getCampoRequeridoCount(); i++) {
			
			sb.append("16").append(colocaDos(this.errorVO.getCampoRequerido(i).length()));
			
			sb.append(this.errorVO.getCampoRequerido(i));
		}
		
		return sb;
	}
	
	
	/**
	 * Error cuando el <b>SISTEMA</b> de la credencial de la cuenta del usuario asignado es incorrecto
	 * cuando no existe en el repositorio de informacion y que este autorizado para interactuar con
	 * el sistema.
	 * @param noAut
	 *@param noHit
	 *@param errorSistema indica si debe lanzar un error de sistema
	 * @see Generacion de mensaje de error, cuando el usuario no existe para validar la autentificacion.
	 * @return <b>java.lang.String</b> como objeto de respuesta del error.
	 */
	
	private StringBuffer errorAutentificacion(boolean noAut, boolean noHit, boolean errorSistema) {
		
		StringBuffer sb = new StringBuffer();
		
		// Unlike errorUsuario, the operator reference is not null-checked here, so a null value
		// throws a NullPointerException.
		sb.append("AR").append(colocaDos(this.errorVO.getNumRefOperador().length()));
		sb.append(this.errorVO.getNumRefOperador());
		
		// The two status tags exclude each other: NO HIT wins when noHit is set.
		if(noAut && !noHit){
			sb.append("0014").append("NO AUTENTICADO");
		}
		
		if(noHit){
			sb.append("0006").append("NO HIT");
		}
		
		if (this.errorVO.getEtiquetaSegmento() != null)
			sb.append("1202").append(this.errorVO.getEtiquetaSegmento());
		
		for (int i = 0; i < this.errorVO.getCampoRequeridoCount(); i++) {
			
			sb.append("16").append(colocaDos(this.errorVO.getCampoRequerido(i).length()));
			sb.append(this.errorVO.getCampoRequerido(i));
		}
		
		return sb;
	}
	
	
	/**
	 * Prepara el objeto segun su tipo, delegando en el metodo de validacion que le corresponde.
	 * @param obj
	 * @return <b>java.lang.Object</b> con el contenido preparado para ser persistido.
	 */
	
	protected Object preparaObjeto(Object obj, boolean isXml){
		
		// The checks run in sequence and each validator returns the same instance. Objects of
		// other types are returned unchanged.
		if(obj instanceof EncabezadoVO){
			obj = this.validaEncabezadoVO((EncabezadoVO)obj);
		}
		
		if(obj instanceof SolicitudVO){
			obj = this.validaSolicitudVO((SolicitudVO)obj, isXml);
		}
		
		if(obj instanceof CuentaVO){
			obj = this.validaCuenta((CuentaVO)obj, isXml);
		}
		
		if(obj instanceof ConsultaEfectuadaVO){
			obj = this.validaConsultaEfectuada((ConsultaEfectuadaVO)obj);
		}
		
		if(obj instanceof ResumenVO){
			obj = this.validaResumenVO((ResumenVO)obj);
		}
		
		return obj;
	}
	
	/**
	 * Prepara el objeto EncabezadoVO cambiando a 'null' los campos que tengan cadenas vacias o
	 * fechas dummy; el numero de referencia vacio se rellena con espacios.
	 * @param obj EncabezadoVO a validar
	 * @return <b>EncabezadoVO</b> con el contenido preparado para ser persistido.
	 */
	
	private Object validaEncabezadoVO(EncabezadoVO obj) {
		
		// Values that are empty or only whitespace become null. The object is changed in place and
		// returned.
		if (obj.getClaveOtorganteXML() != null
				&& obj.getClaveOtorganteXML().trim().length() == 0)
			obj.setClaveOtorganteXML(null);
		
		if (obj.getClaveRetorno() != null
				&& obj.getClaveRetorno().trim().length() == 0)
			obj.setClaveRetorno(null);
		
		if (obj.getClaveUsuario() != null
				&& obj.getClaveUsuario().trim().length() == 0)
			obj.setClaveUsuario(null);
		
		if (obj.getConFolio() != null
				&& obj.getConFolio().trim().length() == 0)
			obj.setConFolio(null);
		
		if (obj.getContrasenna() != null
				&& obj.getContrasenna().trim().length() == 0)
			obj.setContrasenna(null);
		
		if (obj.getCveTipoContrato() != null
				&& obj.getCveTipoContrato().trim().length() == 0)
			obj.setCveTipoContrato(null);
		
		if (obj.getCveTipoCredito() != null
				&& obj.getCveTipoCredito().trim().length() == 0)
			obj.setCveTipoCredito(null);
		
		if (obj.getCveUnidadMonetaria() != null
				&& obj.getCveUnidadMonetaria().trim().length() == 0)
			obj.setCveUnidadMonetaria(null);
		
		if (obj.getIdioma() != null
				&& obj.getIdioma().trim().length() == 0)
			obj.setIdioma(null);
		
		if (obj.getImporteContrato() != null
				&& obj.getImporteContrato().trim().length() == 0)
			obj.setImporteContrato(null);
		
		if (obj.getIndicadorFirma() != null
				&& obj.getIndicadorFirma().trim().length() == 0)
			obj.setIndicadorFirma(null);
		
		if (obj.getNumCuenta() != null
				&& obj.getNumCuenta().trim().length() == 0)
			obj.setNumCuenta(null);
		
		if (obj.getNumeroFirma() != null
				&& obj.getNumeroFirma().trim().length() == 0)
			obj.setNumeroFirma(null);
		
		// The reference number is the one field kept non-null: a blank value is replaced by a
		// fixed run of spaces instead of null.
		if (obj.getNumeroReferencia() != null
				&& obj.getNumeroReferencia().trim().length() == 0)
			obj.setNumeroReferencia("                         ");
		
		if (obj.getNumOperador() != null
				&& obj.getNumOperador().trim().length() == 0)
			obj.setNumOperador(null);
		
		if (obj.getTamañoBloque() != null
				&& obj.getTamañoBloque().trim().length() == 0)
			obj.setTamañoBloque(null);
		
		if (obj.getTipoConsulta() != null
				&& obj.getTipoConsulta().trim().length() == 0)
			obj.setTipoConsulta(null);
		
		if (obj.getTipoNegocio() != null
				&& obj.getTipoNegocio().trim().length() == 0)
			obj.setTipoNegocio(null);
		
		if (obj.getTipoProducto() != null
				&& obj.getTipoProducto().trim().length() == 0)
			obj.setTipoProducto(null);
		
		if (obj.getTipoSalida() != null
				&& obj.getTipoSalida().trim().length() == 0)
			obj.setTipoSalida(null);
		
		// Dates that fechaDummy reports as placeholders are cleared to null, the same as blank
		// strings.
		if(obj.getFechaConsulta() != null && this.fechaDummy(obj.getFechaConsulta()))
			obj.setFechaConsulta(null);
		
		if(obj.getFechaEjecucion() != null && this.fechaDummy(obj.getFechaEjecucion()))
			obj.setFechaEjecucion(null);
		
		return obj;
	}

	/**
	 * Adjusts a SolicitudVO so that each field fits the width the HD format allows.
	 */


	/*
	*********************************************************************************************
	* Objetivos del metodo: Valida y trunca una solicitud para cumplir con los tamaños de campos requeridos por el HD
	* @param obj 
	*		Objecto a validar para formato HD
	* @param isXml
	* 		Indica si el objecto viene de un archivo XML
	* @return
	*		Un objecto validado para el formato HD
	*********************************************************************************************
	*/
	private Object validaSolicitudVO(SolicitudVO obj, boolean isXml) {
		// The object is changed in place and the same reference is returned, so the caller's
		// instance is modified too. A null obj fails on this first getter. Each text field follows
		// one pattern: trim only to measure, cut to the limit when longer, and set to null when
		// blank. A value within the limit keeps its spaces, so "  PEREZ " stays as is, while a
		// 30-character name becomes its first 26 trimmed characters.
		if (obj.getApellAdicional() != null) {
			// Names, streets, cities, ColoniaEmp, the employer name and the position are cut only
			// when isXml is false, so XML input keeps its full length in these fields. The other
			// text fields below are cut whatever the source.
			if (obj.getApellAdicional().trim().length() > 26 && !isXml)
				obj.setApellAdicional(obj.getApellAdicional().trim().substring(0, 26));
			// This check comes after the cut: a value of only spaces passes the length check
			// untouched and ends up null here.
			if (obj.getApellAdicional().trim().length() == 0)
				obj.setApellAdicional(null);
		}
		if (obj.getApellMaterno() != null) {
			if (obj.getApellMaterno().trim().length() > 26 && !isXml)
				obj.setApellMaterno(obj.getApellMaterno().trim().substring(0, 26));
			if (obj.getApellMaterno().trim().length() == 0)
				obj.setApellMaterno(null);
		}
		if (obj.getApellPaterno() != null) {
			if (obj.getApellPaterno().trim().length() > 26 && !isXml)
				obj.setApellPaterno(obj.getApellPaterno().trim().substring(0, 26));
			if (obj.getApellPaterno().trim().length() == 0)
				obj.setApellPaterno(null);
		}
		if (obj.getCalle() != null) {
			if (obj.getCalle().trim().length() > 80 && !isXml)
				obj.setCalle(obj.getCalle().trim().substring(0, 80));
			if (obj.getCalle().trim().length() == 0)
				obj.setCalle(null);
		}
		if (obj.getCalleEmp() != null) {
			if (obj.getCalleEmp().trim().length() > 80 && !isXml)
				obj.setCalleEmp(obj.getCalleEmp().trim().substring(0, 80));
			if (obj.getCalleEmp().trim().length() == 0)
				obj.setCalleEmp(null);
		}
		if (obj.getCiudad() != null) {
			if (obj.getCiudad().trim().length() > 40 && !isXml)
				obj.setCiudad(obj.getCiudad().trim().substring(0, 40));
			if (obj.getCiudad().trim().length() == 0)
				obj.setCiudad(null);
		}
		if (obj.getCiudadEmp() != null) {
			if (obj.getCiudadEmp().trim().length() > 40 && !isXml)
				obj.setCiudadEmp(obj.getCiudadEmp().trim().substring(0, 40));
			if (obj.getCiudadEmp().trim().length() == 0)
				obj.setCiudadEmp(null);
		}
		// Cut to 20 even for XML input.
		if (obj.getClaveImpuesto() != null) {
			if (obj.getClaveImpuesto().trim().length() > 20)
				obj.setClaveImpuesto(obj.getClaveImpuesto().trim().substring(0, 20));
			if (obj.getClaveImpuesto().trim().length() == 0)
				obj.setClaveImpuesto(null);
		}
		if (obj.getCodigo() != null) {
			// Any trimmed length other than 5, blank included, becomes "00000". So "06600" stays,
			// while "6600" or " 660 " becomes "00000". A null code is left null.
			if (obj.getCodigo().trim().length() != 5) {
				obj.setCodigo("00000");
			}
		}
		// Same rule for the employer's postal code.
		if (obj.getCodigoEmp() != null) {
			if (obj.getCodigoEmp().trim().length() != 5) {
				obj.setCodigoEmp("00000");
			}
		}
		// Unlike ColoniaEmp, this field is cut to 40 for XML input as well.
		if (obj.getColonia() != null) {
			if (obj.getColonia().trim().length() > 40)
				obj.setColonia(obj.getColonia().trim().substring(0, 40));
			if (obj.getColonia().trim().length() == 0)
				obj.setColonia(null);
		}
		if (obj.getColoniaEmp() != null) {
			if (obj.getColoniaEmp().trim().length() > 40 && !isXml)
				obj.setColoniaEmp(obj.getColoniaEmp().trim().substring(0, 40));
			if (obj.getColoniaEmp().trim().length() == 0)
				obj.setColoniaEmp(null);
		}
		// One-character fields keep only the first trimmed character, so "SI" becomes "S".
		if (obj.getCreditoAutomotriz() != null) {
			if (obj.getCreditoAutomotriz().trim().length() > 1)
				obj.setCreditoAutomotriz(obj.getCreditoAutomotriz().trim().substring(0, 1));
			if (obj.getCreditoAutomotriz().trim().length() == 0)
				obj.setCreditoAutomotriz(null);
		}
		if (obj.getCreditoHipotecario() != null) {
			if (obj.getCreditoHipotecario().trim().length() > 1)
				obj.setCreditoHipotecario(obj.getCreditoHipotecario().trim().substring(0, 1));
			if (obj.getCreditoHipotecario().trim().length() == 0)
				obj.setCreditoHipotecario(null);
		}
		// Only the length is enforced here; the characters themselves are not checked.
		if (obj.getCuatroDigitos() != null) {
			if (obj.getCuatroDigitos().trim().length() > 4)
				obj.setCuatroDigitos(obj.getCuatroDigitos().trim().substring(0, 4));
			if (obj.getCuatroDigitos().trim().length() == 0)
				obj.setCuatroDigitos(null);
		}
		if (obj.getCuentaConTDC() != null) {
			if (obj.getCuentaConTDC().trim().length() > 1)
				obj.setCuentaConTDC(obj.getCuentaConTDC().trim().substring(0, 1));
			if (obj.getCuentaConTDC().trim().length() == 0)
				obj.setCuentaConTDC(null);
		}
		if (obj.getCurp() != null) {
			if (obj.getCurp().trim().length() > 18)
				obj.setCurp(obj.getCurp().trim().substring(0, 18));
			if (obj.getCurp().trim().length() == 0)
				obj.setCurp(null);
		}
		if (obj.getCveEmpleado() != null) {
			if (obj.getCveEmpleado().trim().length() > 15)
				obj.setCveEmpleado(obj.getCveEmpleado().trim().substring(0, 15));
			if (obj.getCveEmpleado().trim().length() == 0)
				obj.setCveEmpleado(null);
		}
		if (obj.getCveIfe() != null) {
			if (obj.getCveIfe().trim().length() > 20)
				obj.setCveIfe(obj.getCveIfe().trim().substring(0, 20));
			if (obj.getCveIfe().trim().length() == 0)
				obj.setCveIfe(null);
		}
		if (obj.getCveSalarioBase() != null) {
			if (obj.getCveSalarioBase().trim().length() > 2)
				obj.setCveSalarioBase(obj.getCveSalarioBase().trim().substring(0, 2));
			if (obj.getCveSalarioBase().trim().length() == 0)
				obj.setCveSalarioBase(null);
		}
		if (obj.getCveUnidadMonetaria() != null) {
			if (obj.getCveUnidadMonetaria().trim().length() > 2)
				obj.setCveUnidadMonetaria(obj.getCveUnidadMonetaria().trim().substring(0, 2));
			if (obj.getCveUnidadMonetaria().trim().length() == 0)
				obj.setCveUnidadMonetaria(null);
		}
		if (obj.getDelegMunic() != null) {
			if (obj.getDelegMunic().trim().length() > 40)
				obj.setDelegMunic(obj.getDelegMunic().trim().substring(0, 40));
			if (obj.getDelegMunic().trim().length() == 0)
				obj.setDelegMunic(null);
		}
		if (obj.getDelegMunicEmp() != null) {
			if (obj.getDelegMunicEmp().trim().length() > 40)
				obj.setDelegMunicEmp(obj.getDelegMunicEmp().trim().substring(0, 40));
			if (obj.getDelegMunicEmp().trim().length() == 0)
				obj.setDelegMunicEmp(null);
		}
		if (obj.getDireccion() != null) {
			if (obj.getDireccion().trim().length() > 80)
				obj.setDireccion(obj.getDireccion().trim().substring(0, 80));
			if (obj.getDireccion().trim().length() == 0)
				obj.setDireccion(null);
		}
		if (obj.getDireccionEmp() != null) {
			if (obj.getDireccionEmp().trim().length() > 80)
				obj.setDireccionEmp(obj.getDireccionEmp().trim().substring(0, 80));
			if (obj.getDireccionEmp().trim().length() == 0)
				obj.setDireccionEmp(null);
		}
		if (obj.getEdadDependientes() != null) {
			if (obj.getEdadDependientes().trim().length() > 30) {
				obj.setEdadDependientes(obj.getEdadDependientes().trim().substring(0, 30));
			}
			if (obj.getEdadDependientes().trim().length() == 0) {
				obj.setEdadDependientes(null);
			}
		}
		if (obj.getEdoCivil() != null) {
			// This step must come before the length cut. XML "ND" becomes "", and the blank check
			// below then turns it into null. Without it, "ND" would be cut to "N". Non-XML "ND"
			// still ends as "N".
			if (obj.getEdoCivil().trim().equals("ND") && isXml) {
				obj.setEdoCivil("");
			}
			if (obj.getEdoCivil().trim().length() > 1)
				obj.setEdoCivil(obj.getEdoCivil().trim().substring(0, 1));
			if (obj.getEdoCivil().trim().length() == 0)
				obj.setEdoCivil(null);
		}
		if (obj.getEstado() != null) {
			if (obj.getEstado().trim().length() > 4)
				obj.setEstado(obj.getEstado().trim().substring(0, 4));
			if (obj.getEstado().trim().length() == 0)
				obj.setEstado(null);
		}
		if (obj.getEstadoEmp() != null) {
			if (obj.getEstadoEmp().trim().length() > 4)
				obj.setEstadoEmp(obj.getEstadoEmp().trim().substring(0, 4));
			if (obj.getEstadoEmp().trim().length() == 0)
				obj.setEstadoEmp(null);
		}
		if (obj.getIndicadorDomicilio() != null) {
			if (obj.getIndicadorDomicilio().trim().length() > 1)
				obj.setIndicadorDomicilio(obj.getIndicadorDomicilio().trim().substring(0, 1));
			if (obj.getIndicadorDomicilio().trim().length() == 0)
				obj.setIndicadorDomicilio(null);
		}
		if (obj.getModoVerificacion() != null) {
			if (obj.getModoVerificacion().trim().length() > 1)
				obj.setModoVerificacion(obj.getModoVerificacion().trim().substring(0, 1));
			if (obj.getModoVerificacion().trim().length() == 0)
				obj.setModoVerificacion(null);
		}
		if (obj.getNac() != null) {
			if (obj.getNac().trim().length() > 2)
				obj.setNac(obj.getNac().trim().substring(0, 2));
			if (obj.getNac().trim().length() == 0)
				obj.setNac(null);
		}
		if (obj.getNombreEmpresa() != null) {
			if (obj.getNombreEmpresa().trim().length() > 40 && !isXml)
				obj.setNombreEmpresa(obj.getNombreEmpresa().trim().substring(0, 40));
			// A blank employer name gets the text "NO PROPORCIONADO" instead of null, so this
			// field never becomes null when it came in non-null.
			if (obj.getNombreEmpresa().trim().length() == 0)
				obj.setNombreEmpresa("NO PROPORCIONADO");
		}
		if (obj.getNumCedula() != null) {
			if (obj.getNumCedula().trim().length() > 20)
				obj.setNumCedula(obj.getNumCedula().trim().substring(0, 20));
			if (obj.getNumCedula().trim().length() == 0)
				obj.setNumCedula(null);
		}
		if (obj.getNumeroLicencia() != null) {
			if (obj.getNumeroLicencia().trim().length() > 20)
				obj.setNumeroLicencia(obj.getNumeroLicencia().trim().substring(0, 20));
			if (obj.getNumeroLicencia().trim().length() == 0)
				obj.setNumeroLicencia(null);
		}
		if (obj.getNumExtension() != null) {
			if (obj.getNumExtension().trim().length() > 8)
				obj.setNumExtension(obj.getNumExtension().trim().substring(0, 8));
			if (obj.getNumExtension().trim().length() == 0)
				obj.setNumExtension(null);
		}
		if (obj.getNumExtensionEmp() != null) {
			if (obj.getNumExtensionEmp().trim().length() > 8)
				obj.setNumExtensionEmp(obj.getNumExtensionEmp().trim().substring(0, 8));
			if (obj.getNumExtensionEmp().trim().length() == 0)
				obj.setNumExtensionEmp(null);
		}
		if (obj.getNumFax() != null) {
			if (obj.getNumFax().trim().length() > 11)
				obj.setNumFax(obj.getNumFax().trim().substring(0, 11));
			if (obj.getNumFax().trim().length() == 0)
				obj.setNumFax(null);
		}
		if (obj.getNumFaxEmp() != null) {
			if (obj.getNumFaxEmp().trim().length() > 11)
				obj.setNumFaxEmp(obj.getNumFaxEmp().trim().substring(0, 11));
			if (obj.getNumFaxEmp().trim().length() == 0)
				obj.setNumFaxEmp(null);
		}
		if (obj.getNumTelefono() != null) {
			if (obj.getNumTelefono().trim().length() > 11)
				obj.setNumTelefono(obj.getNumTelefono().trim().substring(0, 11));
			if (obj.getNumTelefono().trim().length() == 0)
				obj.setNumTelefono(null);
		}
		if (obj.getNumTelefonoEmp() != null) {
			if (obj.getNumTelefonoEmp().trim().length() > 11)
				obj.setNumTelefonoEmp(obj.getNumTelefonoEmp().trim().substring(0, 11));
			if (obj.getNumTelefonoEmp().trim().length() == 0)
				obj.setNumTelefonoEmp(null);
		}
		if (obj.getOtroPais() != null) {
			if (obj.getOtroPais().trim().length() > 2)
				obj.setOtroPais(obj.getOtroPais().trim().substring(0, 2));
			if (obj.getOtroPais().trim().length() == 0)
				obj.setOtroPais(null);
		}
		if (obj.getPrefijo() != null) {
			if (obj.getPrefijo().trim().length() > 4)
				obj.setPrefijo(obj.getPrefijo().trim().substring(0, 4));
			if (obj.getPrefijo().trim().length() == 0)
				obj.setPrefijo(null);
		}
		if (obj.getPrimerNombre() != null) {
			if (obj.getPrimerNombre().trim().length() > 26 && !isXml)
				obj.setPrimerNombre(obj.getPrimerNombre().trim().substring(0, 26));
			if (obj.getPrimerNombre().trim().length() == 0)
				obj.setPrimerNombre(null);
		}
		if (obj.getPuesto() != null) {
			if (obj.getPuesto().trim().length() > 30 && !isXml)
				obj.setPuesto(obj.getPuesto().trim().substring(0, 30));
			if (obj.getPuesto().trim().length() == 0)
				obj.setPuesto(null);
		}
		if (obj.getRefOperador() != null) {
			if (obj.getRefOperador().trim().length() > 25)
				obj.setRefOperador(obj.getRefOperador().trim().substring(0, 25));
			if (obj.getRefOperador().trim().length() == 0)
				obj.setRefOperador(null);
		}
		if (obj.getResidencia() != null) {
			// Same "ND" handling as the civil status, so XML "ND" ends as null instead of "N".
			if (obj.getResidencia().trim().equals("ND") && isXml) {
				obj.setResidencia("");
			}
			if (obj.getResidencia().trim().length() > 1)
				obj.setResidencia(obj.getResidencia().trim().substring(0, 1));
			if (obj.getResidencia().trim().length() == 0)
				obj.setResidencia(null);
		}
		if (obj.getRfc() != null) {
			if (obj.getRfc().trim().length() > 13)
				obj.setRfc(obj.getRfc().trim().substring(0, 13));
			if (obj.getRfc().trim().length() == 0)
				obj.setRfc(null);
		}
		if (obj.getSegundoNombre() != null) {
			if (obj.getSegundoNombre().trim().length() > 26 && !isXml)
				obj.setSegundoNombre(obj.getSegundoNombre().trim().substring(0, 26));
			if (obj.getSegundoNombre().trim().length() == 0)
				obj.setSegundoNombre(null);
		}
		if (obj.getSexo() != null) {
			// Same "ND" handling: XML "ND" ends as null, non-XML "ND" as "N".
			if (obj.getSexo().trim().equals("ND") && isXml) {
				obj.setSexo("");
			}
			if (obj.getSexo().trim().length() > 1)
				obj.setSexo(obj.getSexo().trim().substring(0, 1));
			if (obj.getSexo().trim().length() == 0)
				obj.setSexo(null);
		}
		if (obj.getSufijo() != null) {
			if (obj.getSufijo().trim().length() > 4)
				obj.setSufijo(obj.getSufijo().trim().substring(0, 4));
			if (obj.getSufijo().trim().length() == 0)
				obj.setSufijo(null);
		}
		if (obj.getTipoDomicilio() != null) {
			// Same "ND" handling as the civil status and the residence.
			if (obj.getTipoDomicilio().trim().equals("ND") && isXml) {
				obj.setTipoDomicilio("");
			}
			if (obj.getTipoDomicilio().trim().length() > 1)
				obj.setTipoDomicilio(obj.getTipoDomicilio().trim().substring(0, 1));
			if (obj.getTipoDomicilio().trim().length() == 0)
				obj.setTipoDomicilio(null);
		}
		if (obj.getTipoSalida() != null) {
			if (obj.getTipoSalida().trim().length() > 1)
				obj.setTipoSalida(obj.getTipoSalida().trim().substring(0, 1));
			if (obj.getTipoSalida().trim().length() == 0)
				obj.setTipoSalida(null);
		}
		// Dates are not measured. A non-null date is cleared to null when fechaDummy returns true
		// for it, and kept otherwise; a null date is never passed to fechaDummy.
		if (obj.getFechaActEmp() != null) {
			if (fechaDummy(obj.getFechaActEmp()))
				obj.setFechaActEmp(null);
		}
		if (obj.getFechaActual() != null) {
			if (fechaDummy(obj.getFechaActual()))
				obj.setFechaActual(null);
		}
		if (obj.getFechaAlta() != null) {
			if (fechaDummy(obj.getFechaAlta()))
				obj.setFechaAlta(null);
		}
		if (obj.getFechaAltaEmp() != null) {
			if (fechaDummy(obj.getFechaAltaEmp()))
				obj.setFechaAltaEmp(null);
		}
		if (obj.getFechaBaja() != null) {
			if (fechaDummy(obj.getFechaBaja()))
				obj.setFechaBaja(null);
		}
		if (obj.getFechaContratacion() != null) {
			if (fechaDummy(obj.getFechaContratacion()))
				obj.setFechaContratacion(null);
		}
		if (obj.getFechaDefuncion() != null) {
			if (fechaDummy(obj.getFechaDefuncion()))
				obj.setFechaDefuncion(null);
		}
		if (obj.getFechaEjecucion() != null) {
			if (fechaDummy(obj.getFechaEjecucion()))
				obj.setFechaEjecucion(null);
		}
		if (obj.getFechaNac() != null) {
			if (fechaDummy(obj.getFechaNac()))
				obj.setFechaNac(null);
		}
		if (obj.getFechaProcCte() != null) {
			if (fechaDummy(obj.getFechaProcCte()))
				obj.setFechaProcCte(null);
		}
		if (obj.getFechaProcCteDom() != null) {
			if (fechaDummy(obj.getFechaProcCteDom()))
				obj.setFechaProcCteDom(null);
		}
		if (obj.getFechaProcCteEmp() != null) {
			if (fechaDummy(obj.getFechaProcCteEmp()))
				obj.setFechaProcCteEmp(null);
		}
		if (obj.getFechaRecepcionDatosDep() != null) {
			if (fechaDummy(obj.getFechaRecepcionDatosDep()))
				obj.setFechaRecepcionDatosDep(null);
		}
		if (obj.getFechaRegistro() != null) {
			if (fechaDummy(obj.getFechaRegistro()))
				obj.setFechaRegistro(null);
		}
		if (obj.getFechaRegistroEmp() != null) {
			if (fechaDummy(obj.getFechaRegistroEmp()))
				obj.setFechaRegistroEmp(null);
		}
		if (obj.getFechaReporteDireccion() != null) {
			if (fechaDummy(obj.getFechaReporteDireccion()))
				obj.setFechaReporteDireccion(null);
		}
		if (obj.getFechaReporteDomicilio() != null) {
			if (fechaDummy(obj.getFechaReporteDomicilio()))
				obj.setFechaReporteDomicilio(null);
		}
		if (obj.getFechaResidencia() != null) {
			if (fechaDummy(obj.getFechaResidencia()))
				obj.setFechaResidencia(null);
		}
		if (obj.getFechaRespuesta() != null) {
			if (fechaDummy(obj.getFechaRespuesta()))
				obj.setFechaRespuesta(null);
		}
		if (obj.getFechaUltDia() != null) {
			if (fechaDummy(obj.getFechaUltDia()))
				obj.setFechaUltDia(null);
		}
		if (obj.getFechaVerif() != null) {
			if (fechaDummy(obj.getFechaVerif()))
				obj.setFechaVerif(null);
		}
		if (obj.getFechaVerifEmp() != null) {
			if (fechaDummy(obj.getFechaVerifEmp()))
				obj.setFechaVerifEmp(null);
		}
		// The return type is Object, so callers must cast back to SolicitudVO; the instance is the
		// same one that was passed in.
		return obj;
	}

	
	/*
	 * Metodo para normalizar el tamaño de los CAMPOS.
	 */
	private Object validaCuenta(CuentaVO obj, boolean isXml){
		
		// Each text field is cut to its fixed width and blank text becomes null, on the same
		// object that is returned. Text already within its width keeps its surrounding spaces,
		// because trimming happens only when a value is cut.
		if(obj.getClaveOtorgante() != null){
			if(obj.getClaveOtorgante().trim().length() > 10){
				// "  ABCDEFGHIJKL" becomes "ABCDEFGHIJ".
				obj.setClaveOtorgante(obj.getClaveOtorgante().trim().substring(0, 10));
			}
			
			if(obj.getClaveOtorgante().trim().length() == 0){
				obj.setClaveOtorgante(null);
			}
		}
		
		if(obj.getClaveUnidadMonetaria() != null){
			if(obj.getClaveUnidadMonetaria().trim().length() > 2){
				obj.setClaveUnidadMonetaria(obj.getClaveUnidadMonetaria().trim().substring(0, 2));
			}
			
			if(obj.getClaveUnidadMonetaria().trim().length() == 0){
				obj.setClaveUnidadMonetaria(null);
			}
		}
		
		if(obj.getCtaActual() != null){
			if(obj.getCtaActual().trim().length() > 25){
				obj.setCtaActual(obj.getCtaActual().trim().substring(0, 25));
			}
			
			if(obj.getCtaActual().trim().length() == 0){
				obj.setCtaActual(null);
			}
		}
		
		if(obj.getCveContrato() != null){
			if(obj.getCveContrato().trim().length() > 2){
				obj.setCveContrato(obj.getCveContrato().trim().substring(0, 2));
			}
			
			if(obj.getCveContrato().trim().length() == 0){
				obj.setCveContrato(null);
			}
		}
		
		if(obj.getCveobservacion() != null){
			if(obj.getCveobservacion().trim().length() > 2){
				obj.setCveobservacion(obj.getCveobservacion().trim().substring(0, 2));
			}
			
			if(obj.getCveobservacion().trim().length() == 0){
				obj.setCveobservacion(null);
			}
		}
		
		if(obj.getCveTipoResp() != null){
			if(obj.getCveTipoResp().trim().length() > 1){
				obj.setCveTipoResp(obj.getCveTipoResp().trim().substring(0, 1));
			}
			
			if(obj.getCveTipoResp().trim().length() == 0){
				obj.setCveTipoResp(null);
			}
		}
		
		if(obj.getFormaPagoHist() != null){
			// This value is not trimmed before cutting, so leading spaces count toward the 24
			// characters.
			if(obj.getFormaPagoHist().length() > 24){
				obj.setFormaPagoHist(obj.getFormaPagoHist().substring(0, 24));
			}
			
			if(obj.getFormaPagoHist().trim().length() == 0){
				obj.setFormaPagoHist(null);
			}
		}
		
		if(obj.getFormaPagos() != null){
			if(obj.getFormaPagos().trim().length() > 2){
				obj.setFormaPagos(obj.getFormaPagos().trim().substring(0, 2));
			}
			
			if(obj.getFormaPagos().trim().length() == 0){
				obj.setFormaPagos(null);
			}
		}

		if(obj.getFrecPagos() != null){
			if(obj.getFrecPagos().trim().length() > 1){
				obj.setFrecPagos(obj.getFrecPagos().trim().substring(0, 1));
			}
			
			if(obj.getFrecPagos().trim().length() == 0){
				obj.setFrecPagos(null);
			}
		}

		if(obj.getGarantia() != null){
			// In XML the guarantee text keeps its full length.
			if(obj.getGarantia().trim().length() > 40 && !isXml){
				obj.setGarantia(obj.getGarantia().trim().substring(0, 40));
			}
			
			if(obj.getGarantia().trim().length() == 0){
				obj.setGarantia(null);
			}
		}

		if(obj.getImporteCredito() != null){
			if(obj.getImporteCredito().trim().length() > 9){
				obj.setImporteCredito(obj.getImporteCredito().trim().substring(0, 9));
			}
			
			// In XML a blank amount stays as it is instead of becoming null.
			if(obj.getImporteCredito().trim().length() == 0 && !isXml){
				obj.setImporteCredito(null);
			}
		}

		if(obj.getModoReportar() != null){
			if(obj.getModoReportar().trim().length() > 1){
				obj.setModoReportar(obj.getModoReportar().trim().substring(0, 1));
			}
			
			if(obj.getModoReportar().trim().length() == 0){
				obj.setModoReportar(null);
			}
		}

		if(obj.getNoCuenta() != null){
			if(obj.getNoCuenta().trim().length() > 25){
				obj.setNoCuenta(obj.getNoCuenta().trim().substring(0, 25));
			}
			
			if(obj.getNoCuenta().trim().length() == 0){
				obj.setNoCuenta(null);
			}
		}

		if(obj.getNombreOtorgante() != null){
			// XML keeps the full name, only trimmed. Other formats cut it to 16 characters.
			if(!isXml){
				if(obj.getNombreOtorgante().trim().length() > 16){
					obj.setNombreOtorgante(obj.getNombreOtorgante().trim().substring(0, 16));
				}
			}else{
				obj.setNombreOtorgante(obj.getNombreOtorgante().trim());
			}
			if(obj.getNombreOtorgante().trim().length() == 0){
				obj.setNombreOtorgante(null);
			}
		}

		if(obj.getNumTelOtorgante() != null){
			if(obj.getNumTelOtorgante().trim().length() > 11){
				obj.setNumTelOtorgante(obj.getNumTelOtorgante().trim().substring(0, 11));
			}
			
			if(obj.getNumTelOtorgante().trim().length() == 0){
				obj.setNumTelOtorgante(null);
			}
		}

		if(obj.getPagoActual() != null){
			// The same rule applies here: a blank value stays in XML.
			if(obj.getPagoActual().trim().length() == 0 && !isXml){
				obj.setPagoActual(null);
			}
		}

		if(obj.getTipoCta() != null){
			if(obj.getTipoCta().trim().length() > 1){
				obj.setTipoCta(obj.getTipoCta().trim().substring(0, 1));
			}
			
			if(obj.getTipoCta().trim().length() == 0){
				obj.setTipoCta(null);
			}
		}
		
		if(obj.getFechaActualizacion() != null){
			// Placeholder dates before 2 January 1901 become null.
			if(fechaDummy(obj.getFechaActualizacion())){
				obj.setFechaActualizacion(null);
			}
		}

		if(obj.getFechaAntiguaHistPago() != null){
			if(fechaDummy(obj.getFechaAntiguaHistPago())){
				obj.setFechaAntiguaHistPago(null);
			}
		}

		if(obj.getFechaApertura() != null){
			if(fechaDummy(obj.getFechaApertura())){
				obj.setFechaApertura(null);
			}
		}

		if(obj.getFechaCierreCta() != null){
			if(fechaDummy(obj.getFechaCierreCta())){
				obj.setFechaCierreCta(null);
			}
		}

		if(obj.getFechaInicioFin() != null){
			if(fechaDummy(obj.getFechaInicioFin())){
				obj.setFechaInicioFin(null);
			}
		}

		if(obj.getFechaPeorAtraso() != null){
			if(fechaDummy(obj.getFechaPeorAtraso())){
				obj.setFechaPeorAtraso(null);
			}
		}

		if(obj.getFechaRecHistPago() != null){
			if(fechaDummy(obj.getFechaRecHistPago())){
				obj.setFechaRecHistPago(null);
			}
		}

		if(obj.getFechaRep() != null){
			if(fechaDummy(obj.getFechaRep())){
				obj.setFechaRep(null);
			}
		}

		if(obj.getFechaUltCeros() != null){
			if(fechaDummy(obj.getFechaUltCeros())){
				obj.setFechaUltCeros(null);
			}
		}

		if(obj.getFechaUltimaCompra() != null){
			if(fechaDummy(obj.getFechaUltimaCompra())){
				obj.setFechaUltimaCompra(null);
			}
		}

		if(obj.getFechaUltimoPago() != null){
			if(fechaDummy(obj.getFechaUltimoPago())){
				obj.setFechaUltimoPago(null);
			}
		}
		
		
		return obj;
	}
	
	/**
	 * The same width and blank rules apply as in validaCuenta, without XML variants. The grantor
	 * name is never cut.
	 */
	private Object validaConsultaEfectuada(ConsultaEfectuadaVO obj){
		
		if(obj.getClaveOtorgante() != null){
			if(obj.getClaveOtorgante().trim().length() > 10){
				obj.setClaveOtorgante(obj.getClaveOtorgante().trim().substring(0, 10));
			}
			
			if(obj.getClaveOtorgante().trim().length() == 0){
				obj.setClaveOtorgante(null);
			}
		}
		
		if(obj.getClaveUnidadMonetaria() != null){
			if(obj.getClaveUnidadMonetaria().trim().length() > 2){
				obj.setClaveUnidadMonetaria(obj.getClaveUnidadMonetaria().trim().substring(0, 2));
			}
			
			if(obj.getClaveUnidadMonetaria().trim().length() == 0){
				obj.setClaveUnidadMonetaria(null);
			}
		}
		
		if(obj.getConsNuevo() != null){
			if(obj.getConsNuevo().trim().length() > 1){
				obj.setConsNuevo(obj.getConsNuevo().trim().substring(0, 1));
			}
			
			if(obj.getConsNuevo().trim().length() == 0){
				obj.setConsNuevo(null);
			}
		}
		
		if(obj.getCveContrato() != null){
			if(obj.getCveContrato().trim().length() > 2){
				obj.setCveContrato(obj.getCveContrato().trim().substring(0, 2));
			}
			
			if(obj.getCveContrato().trim().length() == 0){
				obj.setCveContrato(null);
			}
		}
		
		if(obj.getCveTipoResp() != null){
			if(obj.getCveTipoResp().trim().length() > 1){
				obj.setCveTipoResp(obj.getCveTipoResp().trim().substring(0, 1));
			}
			
			if(obj.getCveTipoResp().trim().length() == 0){
				obj.setCveTipoResp(null);
			}
		}
		
		if(obj.getImporteContrato() != null){
			if(obj.getImporteContrato().trim().length() > 9){
				obj.setImporteContrato(obj.getImporteContrato().trim().substring(0, 9));
			}
			
			if(obj.getImporteContrato().trim().length() == 0){
				obj.setImporteContrato(null);
			}
		}

		if(obj.getNombreOtorgante() != null){
			if(obj.getNombreOtorgante().trim().length() == 0){
				obj.setNombreOtorgante(null);
			}
		}

		if(obj.getNumTelOtorgante() != null){
			if(obj.getNumTelOtorgante().trim().length() > 11){
				obj.setNumTelOtorgante(obj.getNumTelOtorgante().trim().substring(0, 11));
			}
			
			if(obj.getNumTelOtorgante().trim().length() == 0){
				obj.setNumTelOtorgante(null);
			}
		}

		if(obj.getFechaRegistro() != null){
			if(fechaDummy(obj.getFechaRegistro())){
				obj.setFechaRegistro(null);
			}
		}

		return obj;
	}
	
	private Object validaResumenVO(ResumenVO obj){
		
		if(obj.getDeclaracion() != null){
			// The statement is capped at 2000 characters.
			if(obj.getDeclaracion().trim().length() > 2000){
				obj.setDeclaracion(obj.getDeclaracion().trim().substring(0, 2000));
			}
			
			if(obj.getDeclaracion().trim().length() == 0){
				obj.setDeclaracion(null);
			}
		}
		
		return obj;
	}
	
	/*
	 * Metodo para homologar los DUMMYS de FECHAS.
	 */
	private boolean fechaDummy(Date fec){
		// The cutoff is 2 January 1901 at the current time of day, because only date, month and
		// year are set. A date of 2 January 1901 at 00:00 is therefore still treated as a dummy
		// unless this runs exactly at midnight.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(GregorianCalendar.DATE, 2);
		cal.set(GregorianCalendar.MONTH, 0);
		cal.set(GregorianCalendar.YEAR, 1901);
		GregorianCalendar fecha = new GregorianCalendar();
		fecha.setTime(fec);

		// Any date before the cutoff counts as a placeholder: 31 December 1900 returns true and 3
		// January 1901 returns false.
		return fecha.before(cal);
	}
	
	/**
	 * Metodo que desentrama el mensaje de error y marca el error en superArrayVO.
	 */
	public SuperArrayVO desentramaError(SuperArrayVO superArrayVO, String err){
		
		// Each call starts a fresh ErrorVO. obtenerErroresRespuesta and descripcionError read the
		// one from the last call, so desentramaError must run first and calls on one instance must
		// not interleave.
		errorVO = new ErrorVO();
		// Characters 4..5 hold the response type, so err needs at least 6 characters.
		if(err.substring(4, 6).compareTo("UR") == 0){
			// The flag is set before any check, so every "UR" response leaves it true whatever the
			// trailer holds.
			superArrayVO.setError(true);
			// The user block runs from position 4 up to the last "ES05", so it starts with the
			// "UR" field itself.
			desentramaErrorUsuario(err.substring(4, err.lastIndexOf("ES05")));
			String fin = err.substring(err.lastIndexOf("ES05"), err.length());
			// The trailer must be exactly 15 characters: "ES05" (4), a five-digit total length at
			// 4..9, and six content characters at 9..15.
			if(fin.length() == 15){
				/*
				 * Se verifica si la longitud de los datos de la respuesta 
				 * coincide con la esperada.
				 */
				try{
					// The declared length covers the whole message, so a 120-character message
					// must carry "00120" here. A non-numeric length falls into the catch.
					int len = (new Integer(fin.substring(4, 9))).intValue();
					if(err.length() == len){
						/*
						 * Se verifica el contenido de la etiqueta ES05.
						 */
						if(fin.substring(9, 15).compareTo("0002**") != 0){
							superArrayVO.setError(true);
						}
					}else{
						superArrayVO.setError(true);
					}
				}catch(Exception e){
					superArrayVO.setError(true);
				}
			}else{
				superArrayVO.setError(true);
			}
		}else{
			// Only "AR" leaves the incoming flag untouched. Any other tag at positions 4..5 marks
			// an error.
			if(err.substring(4, 6).compareTo("AR") != 0){
				superArrayVO.setError(true);
			}
		}
		return superArrayVO;
	}
	
	/**
	 * Reads a run of fields, each a two-character tag, a two-digit size, then that many characters
	 * of data.
	 */
	private void desentramaErrorUsuario(String ur){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		String aux;
		boolean flag = true;
		int cont1 = 0;
		int cont2 = 0;
		int cont3 = 0;
		
		try{
			while(flag){
				// The "UR" field is stored only when its size is exactly 25, but it is skipped by
				// its size either way.
				if(ur.substring(pos, pos+2).compareTo("UR") == 0){
					size = (new Integer(ur.substring(pos + 2, pos + 4))).intValue();
					if(size == 25){
						errorVO.setNumRefOperador(ur.substring(pos + 4, pos + 4 + size));
					}
				}else{
					// "0004ABCD" gives tag 0, size 4 and value "ABCD", and moves pos to 8.
					etiqueta = (new Integer(ur.substring(pos, pos + 2))).intValue();
					size = (new Integer(ur.substring(pos + 2, pos + 4))).intValue();
					aux = ur.substring(pos + 4, pos + 4 + size);
					// Tags without a case are skipped. A value longer than its tag's limit is
					// dropped but still stepped over.
					switch(etiqueta){
						case 0:
							if(size >= 0 && size <= 4){
								errorVO.setSolicitud(aux);
							}
							break;
						case 1:
							if(size >= 0 && size <= 2){
								errorVO.setVersion(aux);
							}
							break;
						case 2:
							if(size >= 0 && size <= 3){
								errorVO.setProducto(aux);
							}
							break;
						case 3:
							if(size >= 0 && size <= 14){
								errorVO.setClavePasswordUsuario(aux);
							}
							break;
						case 4:
							if(size >= 0 && size <= 2){
								errorVO.setSegmento(aux);
							}
							break;
						case 5:
							if(size >= 0 && size <= 6){
								errorVO.setUltInfvalida(aux);
							}
							break;
						case 6:
							if(size >= 0 && size <= 46){
								// Tags 6, 7 and 16 may repeat and are stored at increasing
								// indexes. Other tags keep their last occurrence.
								errorVO.setInfoErronea(aux, cont1++);
							}
							break;
						case 7:
							if(size >= 0 && size <= 92){
								errorVO.setValorErroneo(aux, cont2++);
							}
							break;
						case 11:
							if(size >= 0 && size <= 1){
								errorVO.setErrorSistema(aux);
							}
							break;
						case 12:
							if(size >= 0 && size <= 2){
								errorVO.setEtiquetaSegmento(aux);
							}
							break;
						case 13:
							if(size >= 0 && size <= 4){
								errorVO.setOrdenErroneo(aux);
							}
							break;
						case 14:
							if(size >= 0 && size <= 2){
								errorVO.setNumSegErroneo(aux);
							}
							break;
						case 16:
							if(size >= 0 && size <= 4){
								errorVO.setCampoRequerido(aux, cont3++);
							}
							break;
					}
				}

				pos = pos + 4 + size;
				// The loop ends only when pos lands exactly on the end. An overrun, a non-numeric
				// tag or size, or an empty input throws and is logged below, and the fields
				// already read are kept.
				if(pos == ur.length()){
					flag = false;
				}
			}
		}catch(Exception e){
			logger.error(new Date().toString() 
					+ "ConvertidorFormatosHD::desentramaErrorUsuario::e::" 
					+ e.toString());
		}
		// The counts are written back so that descripcionError finds the stored entries.
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(cont3);
	}
	
	public ErrorRespuestaVO obtenerErroresRespuesta() {
		ErrorRespuestaVO errorRespuestaVO = new ErrorRespuestaVO();
		
		// Errors are added in a fixed order: required fields, wrong info, wrong values, then the
		// segment tag. Null entries are skipped.
		String[] str = errorVO.getCampoRequerido();
		int i=0;
		
		if(str != null){
			for(i=0; i<str.length; i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		
		str = errorVO.getInfoErronea();
		if(str != null){
			for(i=0; i<str.length; i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		
		str = errorVO.getValorErroneo();
		if(str != null){
			for(i=0; i<str.length; i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}

		String cadena = null;
		cadena = errorVO.getEtiquetaSegmento();
		if(cadena != null){
			errorRespuestaVO.agregarError(cadena);
		}

		return errorRespuestaVO;
	}
	
	/**
	 * Returns only the first non-blank field in the order below, or an empty string when none is
	 * set. usu decides whether the password field may be the one returned.
	 */
	public String descripcionError(boolean usu){
		StringBuffer sb = new StringBuffer();
		boolean flag = true;
		
		if(errorVO.getSolicitud() != null){
			if(errorVO.getSolicitud().trim().length() > 0){
				sb.append(errorVO.getSolicitud());
				flag = false;
			}
		}
		if(errorVO.getVersion() != null){
			if(errorVO.getVersion().trim().length() > 0 && flag){
				sb.append(errorVO.getVersion());
				flag = false;
			}
		}
		if(errorVO.getProducto() != null){
			if(errorVO.getProducto().trim().length() > 0 && flag){
				sb.append(errorVO.getProducto());
				flag = false;
			}
		}
		if(errorVO.getClavePasswordUsuario() != null){
			if(errorVO.getClavePasswordUsuario().trim().length() > 0 && 
					flag && usu){
				sb.append(errorVO.getClavePasswordUsuario());
				flag = false;
			}
		}
		if(errorVO.getSegmento() != null){
			if(errorVO.getSegmento().trim().length() > 0 && flag){
				sb.append(errorVO.getSegmento());
				flag = false;
			}
		}
		if(errorVO.getErrorSistema() != null){
			if(errorVO.getErrorSistema().trim().length() > 0 && flag){
				sb.append(errorVO.getErrorSistema());
				flag = false;
			}
		}
		if(errorVO.getEtiquetaSegmento() != null){
			if(errorVO.getEtiquetaSegmento().trim().length() > 0 && flag){
				sb.append(errorVO.getEtiquetaSegmento());
				flag = false;
			}
		}
		if(errorVO.getOrdenErroneo() != null){
			if(errorVO.getOrdenErroneo().trim().length() > 0 && flag){
				sb.append(errorVO.getOrdenErroneo());
				flag = false;
			}
		}
		if(errorVO.getNumSegErroneo() != null){
			if(errorVO.getNumSegErroneo().trim().length() > 0 && flag){
				sb.append(errorVO.getNumSegErroneo());
				flag = false;
			}
		}
		// Only the first entry of each repeatable list is considered.
		if(errorVO.getCampoRequeridoCount() > 0){
			if(errorVO.getCampoRequerido(0).trim().length() > 0 && flag){
				sb.append(errorVO.getCampoRequerido(0));
				flag = false;
			}
		}
		if(errorVO.getInfoErroneaCount() > 0){
			if(errorVO.getInfoErronea(0).trim().length() > 0 && flag){
				sb.append(errorVO.getInfoErronea(0));
				flag = false;
			}
		}
		if(errorVO.getValorErroneoCount() > 0){
			if(errorVO.getValorErroneo(0).trim().length() > 0 && flag){
				sb.append(errorVO.getValorErroneo(0));
				flag = false;
			}
		}
		
		return sb.toString();
	}

	/**
	 * Converts the comma-separated request format into a SuperArrayVO. Each field is validated by its
	 * position and collected into the header, the request and question VOs.
	 */


  /**
   * Parses a comma-separated request line, validating each field by its position.
   * When a field is invalid, the error XML is attached to the result.
   */
  public SuperArrayVO desentramaCSV(String cadena) {
    SuperArrayVO superArrayVO = new SuperArrayVO();
    // String.split drops trailing empty strings, so fields left empty at the end of the line never
    // reach their case and add no "required" message. Any field past index 37 is ignored, and a
    // comma inside a value shifts every later field by one position.
    String [] arr = cadena.split(",");
    EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
    SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
    PreguntasVO[] preguntasVO = superArrayVO.getPreguntasVO();
    // Validation does not stop at the first bad field. Every message is collected in al, and error
    // only decides whether the error XML is built.
    boolean error = false;
    ArrayList<String> al = new ArrayList<String>();
    boolean del = false;
    boolean ciu = false;
    boolean tdc = false;
    boolean dig4 = false;
    String cp = null;
    String edo = null;
    String cpEmp = null;
    String edoEmp = null;
    for (int i = 0; i < arr.length; i++) {
      String aux = arr[i];
      switch(i)
      {
        case 0:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 10)
              encabezadoVO.setClaveOtorganteXML(aux);
            else
            {
              al.add("La longitud del numero de otorgante no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El numero de otorgante es requerido");
            error = true;
          }
          break;
        case 1:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 12)
            {
              encabezadoVO.setClaveUsuario(aux);
              solicitudVO.setUsuario(aux);
            }
            else
            {
              al.add("La longitud del nombre de usuario no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El nombre de usuario es requerido");
            error = true;
          }
          break;
        case 2:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 16)
              encabezadoVO.setContrasenna(aux);
            else
            {
              al.add("La longitud del password no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El password es requerido");
            error = true;
          }
          break;
        case 3:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 25)
              encabezadoVO.setNumeroReferencia(aux);
            else
            {
              al.add("La longitud del folio de la consulta del otorgante no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El folio de la consulta del otorgante es un campo requerido");
            error = true;
          }
          break;
        case 4:
          if(aux != null && aux.length() > 0)
          {
            // A strict less-than bound means the value may be at most one character shorter. Here
            // up to 4 characters are accepted, so "ABCD" passes and "ABCDE" fails.
            if(aux.length() < 5)
              encabezadoVO.setTipoProducto(aux);
            else
            {
              al.add("La longitud del tipo de producto no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El tipo de producto es un campo requerido");
            error = true;
          }
          break;
        case 5:
          if(aux != null && aux.length() > 0)
          {
            // Only a single character is accepted here.
            if(aux.length() < 2)
              encabezadoVO.setCveTipoCredito(aux);
            else
            {
              al.add("La longitud del tipo de cuenta no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El tipo de cuenta es un campo requerido");
            error = true;
          }
          break;
        case 6:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 3)
              encabezadoVO.setCveUnidadMonetaria(aux);
            else
            {
              al.add("La longitud de la clave unidad monetaria no es valida");
              error = true;
            }
          }
          else
          {
            al.add("La clave unidad monetaria es un campo requerido");
            error = true;
          }
          break;
        case 7:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 10)
              encabezadoVO.setImporteContrato(aux);
            else
            {
              al.add("La longitud del importe del contrato no es valida");
              error = true;
            }
          }
          break;
        case 8:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 25)
              encabezadoVO.setNumeroFirma(aux);
            else
            {
              al.add("La longitud del numero de firma no es valida");
              error = true;
            }
          }
          break;
        case 9:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 30)
              solicitudVO.setApellPaterno(aux);
            else
            {
              al.add("La longitud del apellido paterno no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El apellido paterno es un campo requerido");
            error = true;
          }
          break;
        case 10:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 30)
              solicitudVO.setApellMaterno(aux);
            else
            {
              al.add("La longitud del apellido materno no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El apellido materno es un campo requerido");
            error = true;
          }
          break;
        case 11:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 50)
              solicitudVO.setPrimerNombre(aux);
            else
            {
              al.add("La longitud de los nombres no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El o los nombres es un campo requerido");
            error = true;
          }
          break;
        case 12:
          if(aux != null)
          {
            // The birth date must be exactly 10 characters. A value of that length that still
            // fails to parse is logged and reported as a format error instead of being thrown.
            if(aux.length() == 10)
            {
              try
              {
                Date fecha = Util.dConvierteFecha(aux);
                solicitudVO.setFechaNac(fecha);
              }
              catch(Exception efn)
              {
                logger.debug("ConvertidorFormatosHD::desentramaCSV::getFechaNacimiento::efn:: "+efn);
                al.add("Formato de fecha no valido para fecha de nacimiento");
                error = true;
              }
            }
            else
            {
              al.add("La longitud de la fecha no es valida");
              error = true;
            }
          }
          break;
        case 13:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 13)
              solicitudVO.setRfc(aux);
            else
            {
              al.add("La longitud del RFC no es valida");
              error = true;
            }
          }
          break;
        case 14:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 18)
              solicitudVO.setCurp(aux);
            else
            {
              al.add("La longitud de la CURP no es valida");
              error = true;
            }
          }
          break;
        case 15:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 80)
              solicitudVO.setDireccion(aux);
            else
            {
              al.add("La longitud de la direccion no es valida");
              error = true;
            }
          }
          else
          {
            al.add("La direccion es un campo requerido");
            error = true;
          }
          break;
        case 16:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 65)
              solicitudVO.setColonia(aux);
            else
            {
              al.add("La longitud de la colonia/poblacion no es valida");
              error = true;
            }
          }
          break;
        case 17:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 65)
            {
              solicitudVO.setDelegMunic(aux);
              if(aux.length() > 0) del = true;
            }
            else
            {
              al.add("La longitud de la delegacion/municipio no es valida");
              del = true;
              error = true;
            }
          }
          break;
        case 18:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 65)
            {
              solicitudVO.setCiudad(aux);
              if(aux.length() > 0) ciu = true;
            }
            else
            {
              al.add("La longitud de la ciudad no es valida");
              error = true;
            }
          }
          break;
        case 19:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 4)
            {
              // edo is captured before the state is validated, so an unknown state code still
              // reaches the postal code check at field 20 and appears in its message.
              edo = aux;
              if(analizeEstado(edo))
              {
                solicitudVO.setEstado(edo);
              }
              else
              {
                al.add("El estado "+edo+" no es valido en direccion");
                error = true;
              }
            }
            else
            {
              al.add("La longitud del estado no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El estado es un campo requerido");
            error = true;
          }
          break;
        case 20:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() == 5)
            {
              cp = aux;
              solicitudVO.setCodigo(cp);
            // This check relies on field 19 being processed before field 20, because it uses the
            // edo value captured there. If field 19 was empty, edo is still null and the check is
            // skipped.
            if( edo != null && !analizeCodigoPostal( cp, edo ) )
            {
              al.add("El codigo postal no pertenece al Estado " + edo);
              error = true;
            }
            }
            else
            {
              al.add("La longitud del CP no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El CP es un campo requerido");
            error = true;
          }
          break;
        case 21:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 11)
              solicitudVO.setNumTelefono(aux);
            else
            {
              al.add("La longitud del telefono no es valida");
              error = true;
            }
          }
          break;
        case 22:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 40)
              solicitudVO.setNombreEmpresa(aux);
            else
            {
              al.add("La longitud del nombre de la empresa no es valida");
              error = true;
            }
          }
          break;
        case 23:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 80)
              solicitudVO.setDireccionEmp(aux);
            else
            {
              al.add("La longitud de la direccion del empleo no es valida");
              error = true;
            }
          }
          break;
        case 24:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 65)
              solicitudVO.setColoniaEmp(aux);
            else
            {
              al.add("La longitud de la colonia o poblacion del empleo no es valida");
              error = true;
            }
          }
          break;
        case 25:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 65)
              solicitudVO.setDelegMunicEmp(aux);
            else
            {
              al.add("La longitud de la delegacion o municipio del empleo no es valida");
              error = true;
            }
          }
          break;
        case 26:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 65)
              solicitudVO.setCiudadEmp(aux);
            else
            {
              al.add("La longitud de la ciudad del empleo no es valida");
              error = true;
            }
          }
          break;
        case 27:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 4)
            {
              edoEmp = aux;
              if(analizeEstado(edoEmp))
              {
                solicitudVO.setEstadoEmp(edoEmp);
              }
              else
              {
                al.add("El estado "+edoEmp+" no es valido en empleo");
                error = true;
              }
            }
            else
            {
              al.add("La longitud del estado del empleo no es valida");
              error = true;
            }
          }
          break;
        case 28:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() == 5)
            {
              // Like field 20, this uses edoEmp from field 27. If field 27 was empty, edoEmp is
              // still null and the check is skipped.
              cpEmp = aux;
              solicitudVO.setCodigoEmp(cpEmp);
            if( edoEmp != null && !analizeCodigoPostal( cpEmp, edoEmp ) )
              {
              al.add("El codigo postal del empleo no pertenece al Estado " + edoEmp);
              error = true;
              }
            }
            else
            {
              al.add("La longitud del codigo postal del empleo no es valida");
              error = true;
            }
          }
          break;
        case 29:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 10)
              solicitudVO.setNumTelefonoEmp(aux);
            else
            {
              al.add("La longitud del telefono del empleo no es valida");
              error = true;
            }
          }
          break;
        case 30:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 9)
              solicitudVO.setSalarioMens(aux);
            else
            {
              al.add("La longitud del salario mensual no es valida");
              error = true;
            }
          }
          break;
        case 31:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 2)
            {
              al.add("La longitud de la frecuencia de pago no es valida");
              error = true;
            }
          }
          break;
        case 32:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 10)
            {
              Date fecha = Util.dConvierteFechaddmmyyyy(aux);
              solicitudVO.setFechaContratacion(fecha);
            }
            else
            {
              al.add("La longitud de la fecha de contratacion no es valida");
              error = true;
            }
          }
          break;
        case 33:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() <= 10)
              solicitudVO.setNumSolicitud(aux);
            else
            {
              al.add("La longitud del numero de solicitud no es valida");
              error = true;
            }
          }
          break;
        case 34:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 2)
            {
              // Any single character other than "V" or "F" is stored as "F". For example, "S"
              // becomes "F" and the answer is treated as no card.
              if (!aux.equals("V") && !aux.equals("F")) aux = "F";
              solicitudVO.setCuentaConTDC(aux);
              // This writes into preguntasVO[0] to [2] without a length check, so getPreguntasVO
              // must return at least three elements.
              preguntasVO[0].setVfPregunta(aux);
              preguntasVO[0].setIdPregunta(1);
              // A "V" answer makes field 35 mandatory, and that rule is enforced after the loop.
              if(aux.equals("V"))
                tdc = true;
            }
            else
            {
              al.add("La longitud de tiene tarjeta de credito no es valida");
              error = true;
            }
          }
          break;
        case 35:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 5)
            {
              preguntasVO[0].setReferencia(aux);
              solicitudVO.setCuatroDigitos(aux);
              // This marks that the last four digits were supplied, so a "V" in field 34 passes
              // the check after the loop.
              dig4 = true;
            }
            else
            {
              al.add("La longitud de los ultimos 4 digitos no es valida");
              error = true;
            }
          }
          break;
        case 36:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 2)
            {
              if (!aux.equals("V") && !aux.equals("F")) aux = "F";
              solicitudVO.setCreditoHipotecario(aux);
              preguntasVO[1].setVfPregunta(aux);
              preguntasVO[1].setIdPregunta(2);
            }
            else
            {
              al.add("La longitud de tiene credito hipotecario no es valida");
              error = true;
            }
          }
          break;
        case 37:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 2)
            {
              if (!aux.equals("V") && !aux.equals("F")) aux = "F";
              solicitudVO.setCreditoAutomotriz(aux);
              preguntasVO[2].setVfPregunta(aux);
              preguntasVO[2].setIdPregunta(3);
            }
            else
            {
              al.add("La longitud de tiene credito hipotecario no es valida");
              error = true;
            }
          }
          break;
      }
    }
    if( !del && !ciu )
    {
      al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
      ciu = true;
      error = true;
    }
    if( !ciu && !del )
    {
      al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
      error = true;
    }
    // Cross-field rules run only after every field has been read, because field 35 comes after
    // field 34.
    if(tdc && !dig4)
    {
      al.add("Si tiene tarjeta de credito los ultimos 4 digitos son requeridos");
      error = true;
    }
    // The VOs are written back after the loop so the returned object holds everything that passed,
    // including when errors were found.
    superArrayVO.setEncabezadoVO(encabezadoVO);
    superArrayVO.setSolicitudVO(solicitudVO, 0);
    superArrayVO.setPreguntasVO(preguntasVO);

    // The error XML and the message list are attached only when at least one check failed.
    // Otherwise getXmlError is left as SuperArrayVO provides it.
    if(error)
    {
        XStream xStream = new XStream();
        ErrorXML errorXML = new ErrorXML();
        // Missing header values become empty buffers, so the error XML always carries these
        // elements even when the field itself was the one rejected.
        if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null) errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML())); else errorXML.setClaveOtorgante(new StringBuffer());
        if (superArrayVO.getEncabezadoVO().getNumeroReferencia() != null) errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia())); else errorXML.setFolioConsultaOtorgante(new StringBuffer());
        if (superArrayVO.getEncabezadoVO().getTipoProducto() != null) errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto())); else errorXML.setProductoRequerido(new StringBuffer());
        Errores ers = new Errores();
        ers.setDescripcionError(al);
        errorXML.setErrores(ers);
        // The annotations must be registered before toXML so the aliases declared on Errores and
        // ErrorXML are used in the output.
        xStream.processAnnotations(Errores.class);
        xStream.processAnnotations(ErrorXML.class);
        StringBuffer errXML = new StringBuffer();
        // XStream.toXML writes no XML declaration, so one is prepended here with the ISO-8859-1
        // encoding.
        errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n");
        errXML.append(xStream.toXML(errorXML));
        superArrayVO.setXmlError(errXML);
        superArrayVO.setErrorXML(true);
        superArrayVO.setAl(al);
    }
    return superArrayVO;
  }


    /**
     * Returns the current date and time moved back by anios years. For example, 18 gives the same
     * day and time 18 years ago, and a negative value moves forward. Calendar.add clamps an
     * invalid day, so Feb 29 becomes Feb 28.
     */
    public Date obtieneFecha(int anios)
    {
        Calendar fechaValor = Calendar.getInstance();
        fechaValor.add(Calendar.YEAR, anios * -1);
        return fechaValor.getTime();
    }

    /**
     * Drops the references held by this instance. Later use of mapper or errorVO through this
     * object will see null.
     */
    public void close()
    {
        mapper = null;
        errorVO = null;
    }
	/**
	 * Analyze the state code.
	 * @param edocve State code.
	 * @return <i>true</i> If the state is correct, otherwise <i>false</i>.
	 */
	protected boolean analizeEstado(String edocve)
	{
		// The code is trimmed before comparison, so " DF " is accepted. Matching is
		// case-sensitive, so "df" is rejected. A null argument would throw here, but both callers
		// only pass non-empty values.
		String _estado = edocve.trim();
		boolean valid = false;

		// Only these exact codes are valid, and each is at most 4 characters, which matches the
		// length check done by the callers.
		if (_estado.equals("AGS"))  valid = true;
		else if (_estado.equals("BC"))   valid = true;
		else if (_estado.equals("BCS"))  valid = true;
		else if (_estado.equals("CAMP")) valid = true;
		else if (_estado.equals("COAH")) valid = true;
		else if (_estado.equals("COL"))  valid = true;
		else if (_estado.equals("CHIS")) valid = true;
		else if (_estado.equals("CHIH")) valid = true;
		else if (_estado.equals("DF"))   valid = true;
		else if (_estado.equals("DGO"))  valid = true;
		else if (_estado.equals("GTO"))  valid = true;
		else if (_estado.equals("GRO"))  valid = true;
		else if (_estado.equals("HGO"))  valid = true;
		else if (_estado.equals("JAL"))  valid = true;
		else if (_estado.equals("MEX"))  valid = true;
		else if (_estado.equals("MICH")) valid = true;
		else if (_estado.equals("MOR"))  valid = true;
		else if (_estado.equals("NAY"))  valid = true;
		else if (_estado.equals("NL"))   valid = true;
		else if (_estado.equals("OAX"))  valid = true;
		else if (_estado.equals("PUE"))  valid = true;
		else if (_estado.equals("QRO"))  valid = true;
		else if (_estado.equals("QROO"))  valid = true;
		else if (_estado.equals("SLP"))  valid = true;
		else if (_estado.equals("SIN"))  valid = true;
		else if (_estado.equals("SON"))  valid = true;
		else if (_estado.equals("TAB"))  valid = true;
		else if (_estado.equals("TAMP")) valid = true;
		else if (_estado.equals("TLAX")) valid = true;
		else if (_estado.equals("VER"))  valid = true;
		else if (_estado.equals("YUC"))  valid = true;
		else if (_estado.equals("ZAC"))  valid = true;
		else valid = false;
		return valid;
	}

    public StringBuffer xmlBioResultado(BioStatusVO bioStatusVO)
    {
        StringBuffer sb = new StringBuffer();
        // The declaration and the Respuesta root are appended before the try, and the root is
        // closed after BioResultado.
        sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
        sb.append("<Respuesta xmlns:xsi=\"http://w3.org/2001/XMLShema-instance\" " + "xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
        // A null bioStatusVO makes the getters throw. That exception is caught and yields an empty
        // buffer.
        try {
                sb.append("<BioResultado>");
                sb.append("<BioResultNum>").append(bioStatusVO.getResultNum()).append("</BioResultNum>");
                sb.append("<BioResultDesc>").append(bioStatusVO.getResultDesc()).append("</BioResultDesc>");
                sb.append("</BioResultado>");
                sb.append("</Respuesta>");
        } catch (Exception e) {
                logger.error(new Date().toString() + "ConvertidorFormatosHD::xmlCuenta::e::" + e.toString());
                // On failure the whole document is discarded and an empty buffer is returned,
                // never a partly built one.
                return new StringBuffer();
        }
        return sb;
    }
}
