package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.xml.Autenticacion;
import com.pelraro.procesadorformatos.util.mapeador.xml.Consulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.DetalleConsulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.Domicilio;
import com.pelraro.procesadorformatos.util.mapeador.xml.Empleo;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.util.mapeador.xml.Persona;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima {

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	/**
	 * Metodo para separar los campos provinientes del XML y llenar con dichos datos
	 * un objeto se SuperArrayVO
	 * @param xml Archivo XML con los datos de una solicitud y su informacion relacionada como lo son
	 * 				datos de residencia, direccion, cuenta, autenticacion, etc
	 * @return <code>SuperArrayVO</code> Objeto con los respectivos VO´s lleno
	 */
	public SuperArrayVO desentramaXML( String xml ) {
		boolean error = false;
		boolean errorF = false;
		
		ArrayList<String> al = new ArrayList<String>();
		
		SuperArrayVO superArrayVO = new SuperArrayVO();
		Consulta consulta = new Consulta();
		XStream xStream = new XStream( new DomDriver() );
		xStream.setMode( XStream.NO_REFERENCES );
		xStream.autodetectAnnotations( true );
		xStream.alias( "Consulta", Consulta.class );
		xStream.alias( "Domicilio", Domicilio.class );
		xStream.alias( "DetalleConsulta", DetalleConsulta.class );
		xStream.alias( "Autenticacion", Autenticacion.class );

		try {
			consulta = (Consulta)xStream.fromXML( xml );
		}catch ( ConversionException ce ) {
			error = true;
			errorF = true;
			logger.error( "ConvertidorFormatos::desentramaXML::xStream::ce::" + ce.toString() );
			String beginIndex = ce.getMessage().substring(0,ce.getMessage().indexOf(":"));
			al.add( "Error en la formacion del XML: " + beginIndex );
		}catch ( StreamException se ) {
			error = true;
			errorF = true;
			logger.error( "ConvertidorFormatos::desentramaXML::xStream::se::" + se.toString() );
			String beginIndex = "";
			beginIndex = se.getMessage().substring(se.getMessage().indexOf("'")+1,se.getMessage().indexOf("'."));
			al.add( "Error en la formacion del XML: " + beginIndex );
		} catch ( Exception e ) {
			logger.error( "ConvertidorFormatos::desentramaXML::xStream::e::" + e.toString() );
		}
		
		
		if( !errorF ){
			try {
				consulta.preparaObjeto();
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia()!=null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta()!=null){
					superArrayVO.initCuenta( ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().size() );
				}else{
					al.add( "Se espera elemento NumeroCuenta en CuentasReferencia" );
					error = true;
				}
				EncabezadoVO encabezadoVO = new EncabezadoVO();
				if( consulta.getEncabezado().getClaveOtorgante()!=null && 
						consulta.getEncabezado().getClaveOtorgante().toString().trim().length()>0){
					if( consulta.getEncabezado().getClaveOtorgante().toString().trim().length()<=10 ){
						encabezadoVO.setClaveOtorganteXML(consulta.getEncabezado().getClaveOtorgante().toString().trim());
					}else{
						al.add( "La longitud de la clave del otorgante en el encabezado no es valida" );
						error = true;
					}
				}else{
					al.add( "La clave del otorgante es un campo requerido en el encabezado" );
					error = true;
				}
				if( consulta.getEncabezado().getNombreUsuario()!=null &&
						consulta.getEncabezado().getNombreUsuario().toString().trim().length()>0){
					if( consulta.getEncabezado().getNombreUsuario().toString().trim().length()<=12 ){
						encabezadoVO.setClaveUsuario(consulta.getEncabezado().getNombreUsuario().toString().trim());
					}else{
						al.add( "La longitud del nombre de usuario no es valida" );
						error = true;
					}
				}else{
					al.add( "El nombre de usuario del otorgante es un campo requerido en el encabezado" );
					error = true;
				}
				if( consulta.getEncabezado().getPassword()!=null &&
						consulta.getEncabezado().getPassword().toString().trim().length()>0){
					if( consulta.getEncabezado().getPassword().toString().trim().length()<=16 ){
						encabezadoVO.setContrasenna(consulta.getEncabezado().getPassword().toString().trim());
					}else{
						al.add( "La longitud del password no es valida" );
						error = true;
					}
				}else{
					al.add( "El password es un campo requerido en el encabezado" );
					error = true;
				}
				/** folio consulta del otorgante **/
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante()!=null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()>0 ) {
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()<=25 ){
						encabezadoVO.setNumeroReferencia(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim());
					}else{
						al.add( "La longitud del folio de la consulta del otorgante no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido()!=null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido().toString().trim().length()>0){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido().toString().trim().length()<=2 ){
						encabezadoVO.setTipoProducto(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido().toString().trim());
					}else{
						al.add( "La longitud del producto requerido no es valida" );
						error = true;
					}
				}else{
					al.add( "El producto requerido es un campo requerido en el detalle de consulta" );
					error = true;
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria()!=null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()>0){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()<=2 ){
						encabezadoVO.setCveUnidadMonetaria(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim());
					}else{
						al.add( "La longitud de la unidad monetaria no es valida" );
						error = true;
					}
				}else{
					al.add( "La clave de la unidad monetaria es un campo requerido en el detalle de consulta" );
					error = true;
				}
				
				/** importeContrato **/
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato()!=null && 
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim().length()>0){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim().length()<=9 ){
						encabezadoVO.setImporteContrato(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim() );
					}else{
						al.add( "La longitud del importe del contrato no es valida" );
						error = true;
					}
				}else{
					al.add( "El importe del contrato es un campo requerido en detalles consulta" );
					error = true;
				}
				
				/** numeroFirma **/
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma()!=null && 
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma().toString().trim().length()>0){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma().toString().trim().length()<=25 ){
						encabezadoVO.setNumeroFirma(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma().toString().trim() );
					}else{
						al.add( "La longitud del numero de firma no es valida" );
						error = true;
					}
				}else{
					al.add( "El numero de firma es un campo requerido en detalles consulta" );
					error = true;
				}
				superArrayVO.setEncabezadoVO( encabezadoVO );
				SolicitudVO[] solicitudVO = new SolicitudVO[4];
				for( int i=0; i<3; i++ ){
					solicitudVO[i] = new SolicitudVO();
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno() != null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno().toString().trim().length()>0 ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno().toString().trim().length()<=30 ){
						solicitudVO[0].setApellPaterno(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno().toString().trim());
					}else{
						al.add( "La longitud del apellido paterno no es valida" );
						error = true;
					}
				}else{
					al.add( "El apellido paterno es un campo requerido en Nombre" );
					error = true;
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno() != null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno().toString().trim().length()>0 ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno().toString().trim().length()<=30 ){
						solicitudVO[0].setApellMaterno(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno().toString().trim());
					}else{
						al.add( "La longitud del apellido materno no es valida" );
						error = true;
					}
				}else{
					al.add( "El apellido materno es un campo requerido en nombre" );
					error = true;
				}
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional()!=null){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional().toString().trim().length()>=0 && 
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional().toString().trim().length()<=30 ){
						solicitudVO[0].setApellAdicional(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional().toString().trim());
					}else{
						al.add( "La longitud del apellido adicional no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres()!=null &&
						((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres().toString().trim().length()>0 ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres().toString().trim().length()<=50 ){
						solicitudVO[0].setPrimerNombre(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres().toString().trim());
					}else{
						al.add( "La longitud de los nombres no es valida" );
						error = true;
					}
				}else{
					al.add( "El o los nombres son un campo obligatorio para nombre" );
					error = true;
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento().toString().trim().length()==10 ){
						try{
							solicitudVO[0].setFechaNac(Util.dConvierteFecha(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento().toString().trim()));
						}catch(Exception efn){
							logger.debug("ConvertidorFormatos::desentramaXML::getFechaNacimiento::efn:: " + efn);
							al.add("Formato de fecha no valido para fecha de nacimiento");
							error = true;
						}
					}else{
						al.add( "La longitud de la fecha no es valida" );
						error = true;
					}
				}else{
					al.add( "La fecha de nacimiento es un campo requerido" );
					error = true;
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC().toString().trim().length()>=0 && 
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC().toString().trim().length()<=13 ){
						solicitudVO[0].setRfc(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC().toString().trim());
					}else{
						al.add( "La longitud del RFC no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP().toString().trim().length()>=0 && 
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP().toString().trim().length()<=18 ){
						solicitudVO[0].setCurp(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP().toString().trim());
					}else{
						al.add( "La longitud de la CURP no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad().toString().trim().length()>=0 && 
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad().toString().trim().length()<=2 ){
						solicitudVO[0].setNac(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad().toString().trim());
					}else{
						al.add( "La longitud de la nacionalidad no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia().toString().trim().length()>=0 &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia().toString().trim().length()<=1 ){
						solicitudVO[0].setResidencia(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia().toString().trim());
					}else{
						al.add( "La longitud del identificador de residencia no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil()!=null  ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil().toString().trim().length()>=0 &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil().toString().trim().length()<=1 ){
						solicitudVO[0].setEdoCivil(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil().toString().trim());
					}else{
						al.add( "La longitud del estado civil no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim().length() >=0 &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim().length() <=1 ){
						solicitudVO[0].setSexo(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim());
					}else{
						al.add( "La longitud del sexo no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE()!=null  ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE().toString().trim().length()>=0 &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE().toString().trim().length()<=20 ){
						solicitudVO[0].setCveIfe(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE().toString().trim());
					}else{
						al.add( "La longitud de la clave de elector del IFE no es valida" );
						error = true;
					}
				}
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes().toString().trim().length()>=0 &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes().toString().trim().length()<=2 ) {
						try{
							solicitudVO[0].setNumDependientes(new Integer(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes().toString().trim()));
						}catch(Exception end){
							logger.debug("ConvertidorFormatos::desentramaXML::getNumeroDependientes::end:: " + end);
							al.add("Formato de numero no valido para numero de dependientes");
							error = true;
						}
					}else{
						al.add( "La longitud del numero de dependientes no es valida" );
						error = true;
					}
				}
				int dom = ((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().size();
				for( int j=0; j<3 && j<dom; j++){
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion().toString().trim().length()>=0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion().toString().trim().length()<=80 ){
							solicitudVO[j].setDireccion(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion().toString().trim());
						}else{
							al.add( "La longitud de la direccion no es valida" );
							error = true;
						}
					}else{
						al.add( "El campo direccion es requerido en direccion" );
						error = true;
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion().toString().trim().length()>=0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion().toString().trim().length()<=65 ){
							solicitudVO[j].setColonia(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion().toString().trim());
						}else{
							al.add( "La longitud de la colonia/poblacion no es valida" );
							error = true;
						}
					}
					boolean del = false;
					boolean ciu = false;
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().length()>=0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().length()<65 ){
							solicitudVO[j].setDelegMunic(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim());
							if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().length()>0 ){
								del = true;
							}
						}else{
							al.add( "La longitud de la delegacion/municipio no es valida" );
							error = true;
						}
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().length()>=0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().length()<=65 ){
							solicitudVO[j].setCiudad(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim());
							if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().length()>0 ){
								ciu = true;
							}
						}else{
							al.add( "La longitud de la ciudad no es valida" );
							error = true;
						}
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado().toString().trim().length()>0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado().toString().trim().length()<=4 ){
							solicitudVO[j].setEstado(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado().toString().trim());
						}else{
							al.add( "La longitud del estado no es valida" );
							error = true;
						}
					}else{
						al.add( "El estado es requerido en direccion" );
						error = true;
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCP()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCP().toString().trim().length()==5 ){
							solicitudVO[j].setCodigo(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCP().toString().trim());
						}else{
							al.add( "La longitud del codigo postal no es valida" );
							error = true;
						}
					}else{
						al.add( "El codigo postal es un campo requerido en direccion" );
						error = true;
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getFechaResidencia()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getFechaResidencia().toString().trim().length() == 10 ){
							try{
								solicitudVO[j].setFechaResidencia(Util.dConvierteFecha(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getFechaResidencia().toString().trim()));
							}catch(Exception efr){
								logger.debug("ConvertidorFormatos::desentramaXML::getFechaResidencia::efr:: " + efr);
								al.add("Formato de fecha no valido para fecha de residencia");
								error = true;
							}
						} else {
							al.add( "La longitud de la fecha de residencia no es valida" );
							error = true;
						}
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono().toString().trim().length()>=0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono().toString().trim().length()<=20 ){
							solicitudVO[j].setNumTelefono( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono().toString().trim() );
						}else{
							al.add( "La longitud del numero telefonico no es valida" );
							error = true;
						}
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio()!=null ){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio().toString().trim().length()>=0 &&
								((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio().toString().trim().length()<=1 ){
							solicitudVO[j].setTipoDomicilio(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio().toString().trim());
						}else{
							al.add( "La longitud del tipo de domicilio no es valdia" );
							error = true;
						}
					}
					if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento()!=null &&
							((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim().length()>0){
						if( ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim().length()<=2 ){
							try{
								solicitudVO[j].setTipoRes(new Integer(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim()));
							}catch(Exception eta){
								if(	((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim().length()!=0 ){
									logger.debug("ConvertidorFormatos::desentramaXML::getTipoAsentamiento::eta:: " + eta);
									al.add("Formato de numero no valido para tipo de asentamiento");
									error = true;
								}
							}
						}else{
							al.add( "La longitud del tipo de asentamiento no es valida" );
							error = true;
						}
					}
				}
				int emp = ((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().size();
				for( int k=0; k<3 && k<emp; k++ ){
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa().toString().trim().length()<=40 ){
							solicitudVO[k].setNombreEmpresa(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa().toString().trim());
						}else{
							al.add( "La longitud del nombre de la empresa no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().length()<=80 ){
							solicitudVO[k].setDireccionEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim());
						}else{
							al.add( "La longitud de la direccion no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().length()<=65 ){
							solicitudVO[k].setColoniaEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim());
						}else{
							al.add( "La longitud de la delegacion/municipio de empleo no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio().toString().trim().length()<=65 ){
							solicitudVO[k].setDelegMunicEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio().toString().trim());
						}else{
							al.add( "La longitud de la delegacion/municpio del empleo no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad().toString().trim().length()<=65 ){
							solicitudVO[k].setCiudadEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad().toString().trim());
						}else{
							al.add( "La longitud de la ciudad de empleo no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado().toString().trim().length()<=4 ){
							solicitudVO[k].setEstadoEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado().toString().trim());
						}else{
							al.add( "La longitud del estado del empleo no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCP()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCP().toString().trim().length()==5 ){
							solicitudVO[k].setCodigoEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCP().toString().trim());
						}else{
							al.add( "La longitud del codigo postal del empleo no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono().toString().trim().length()>4 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono().toString().trim().length()<=20){
							solicitudVO[k].setNumTelefonoEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono().toString().trim());
						}else{
							al.add( "La longitud del telefono del empleo no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension().toString().trim().length()<=8 ){
							solicitudVO[k].setNumExtensionEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension().toString().trim() );
						}else{
							al.add( "La longitud de la extension no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax().toString().trim().length()>4 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax().toString().trim().length()<=20 ){
							solicitudVO[k].setNumFaxEmp(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax().toString().trim() );
						}else{
							al.add( "La longitud del fax no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto().toString().trim().length()<=60 ){
							solicitudVO[k].setPuesto(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto().toString().trim());
						} else {
							al.add("La longitud del puesto no es valida");
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaContratacion()!=null ){						
							if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaContratacion().toString().trim().length()==10){
								try{
									solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaContratacion().toString().trim()));
								}catch(Exception efc){
									logger.debug("ConvertidorFormatos::desentramaXML::getFechaContratacion::efc:: " + efc);
									al.add("Formato de fecha no valido para fecha de contratacion");
									error = true;
								}
							}else{
								al.add("La longitud de la fecha de contratacion no es valida");
								error = true;
							}						
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getClaveMoneda()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getClaveMoneda().toString().trim().length()==2 ){
							solicitudVO[k].setCveUnidadMonetaria(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getClaveMoneda().toString().trim());
						}else{
							al.add( "La longitud de la clave moneda no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim().length()>=0 &&
								((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim().length()<=9 ){							
								if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim().length()>0 ){
									solicitudVO[k].setSueldo(new Integer(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim()));
								}
						}else{
							al.add( "La longitud del salario mensual no es valida" );
							error = true;
						}
					}
					if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaUltimoDiaEmpleo()!=null ){
						if( ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaUltimoDiaEmpleo().toString().trim().length()==10){
							try{
								solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaUltimoDiaEmpleo().toString().trim()));
							}catch(Exception efude){
								logger.debug("ConvertidorFormatos::desentramaXML::getFechaUltimoDiaEmpleo::efude:: " + efude);
								al.add("Formato de fecha no valido para fecha ultimo dia laborado");
								error = true;
							}
						}else{
							al.add("La longitud de la fecha ultimo dia no es valida");
							error = true;
						}
					}
				}
				if( emp==1 && ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(0)).vacio() ){
					emp = 0;
				}
				superArrayVO.setContadorDireccion( dom );
				superArrayVO.setContadorEmpleo( emp );
				superArrayVO.setSolicitudVO( solicitudVO );
				/* CUENTA VO */
				int cue = ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().size();
				if( cue==0 ){
					cue=1;
				}
				CuentaVO[] cuentaVO = new CuentaVO[cue];
				cuentaVO[0] = new CuentaVO();
				if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta()!=null ){
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().length()>=0 &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().length()<=2 ){
						cuentaVO[0].setTipoCta(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim());
						encabezadoVO.setCveTipoContrato( ( (Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim());
					}
				} else {
					al.add( "El tipo de cuenta es requerido en detalle de consulta" );
					error = true;
				}
				for( int l=0; l<cue; l++ ){
					if( l!=0 ){
						cuentaVO[l] = new CuentaVO();
					}
					if( ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().size()>l &&
							((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)!=null ){
						if( ((StringBuffer)((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)).length()>=0 &&
								((StringBuffer)((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)).toString().trim().length()<=25 ){
							cuentaVO[l].setNoCuenta( ((StringBuffer)((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)).toString().trim() );
						}else{
							al.add( "La longitud del numero de referencia no es valida" );
							error = true;
						}
					}
				}
				/* OBJETO CUENTAVO EN EL SUPERARRAYVO */
				superArrayVO.setContadorCuenta( cue );
				superArrayVO.setCuentaVO( cuentaVO );
				/* AUTENTICACION */
				/* PREGUNTAS VO */
				PreguntasVO[] preguntasVO = new PreguntasVO[3];
				for( int i=0; i<3; i++ ){
					preguntasVO[i] = new PreguntasVO();
				}
				/************************ CREDITO EN TARJETA
				 * ********************************************************************************************************/
				boolean tdc = false;
				try {
					if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito() != null) {
						superArrayVO.setAutenticacion(true);
						if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene() != null
								|| ((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null
								|| ((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null) {
							preguntasVO[0].setIdPregunta(1);
							if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene() != null) {
								if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene()
										.trim().length() >= 0 && ((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas()
										.getTarjetaDeCredito().getTiene().length() <= 1) {
									String aux = ((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito()
											.getTiene().trim();
									if (!(aux.equals("V") || aux.equals("F"))) {
										aux = "F";
									}
									solicitudVO[0].setCuentaConTDC(aux);
									preguntasVO[0].setIdPregunta(1);
									preguntasVO[0].setVfPregunta(aux);
									if (aux.equals("V")) {
										tdc = true;
									}
								} else {
									al.add("La longitud de tiene tarjeta de credito no es valida");
									error = true;
								}
							} else {
								al.add("Tiene es un campo requerido en tarjeta de credito");
								error = true;
							}
							if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null) {
								if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito()
										.getNumeroCuenta().toString().trim().length() >= 4 && ((Persona) consulta.getPersonas()
										.getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length()
										<= 25) {
									preguntasVO[0].setReferencia(((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas()
											.getTarjetaDeCredito().getNumeroCuenta().toString().trim());
									solicitudVO[0].setCuatroDigitos(((Persona) consulta.getPersonas().getPersona().get(0))
											.getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
								} else {
									if (tdc) {
										al.add("La longitud del numero de cuenta no es valida");
										error = true;
									}
								}
							} else {
								if (tdc) {
									al.add("El numero de cuenta es un campo requerido en tarjeta de credito");
									error = true;
								}
							}
							if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null) {
								if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito()
										.getLimiteCredito().toString().trim().length() >= 0 && ((Persona) consulta.getPersonas()
										.getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim()
										.length() <= 9) {
									if (((Persona) consulta.getPersonas()
											.getPersona().get(0)).getPreguntas().getTarjetaDeCredito()
											.getLimiteCredito().toString().trim()
											.length() > 0) {
										preguntasVO[0].setLimiteCredito(Long
												.parseLong(((Persona) consulta
														.getPersonas().getPersona().get(0))
														.getPreguntas()
														.getTarjetaDeCredito()
														.getLimiteCredito()
														.toString()));
									}
								} else {
									al.add("La longitud del limite de credito no es valida");
									error = true;
								}
							} else {
								if (tdc) {
									al.add("El limite de credito es un campo requerido en tarjeta de credito");
									error = true;
								}
							}
						}
					}
				} catch (Exception e) {
					logger.error("Catch Tarjeta de Credito , error: " + error);
				}
				/******************************* CREDITO HIPOTECARIO
				 * ****************************************************************************************************/
				try {
					if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario() != null) {
						superArrayVO.setAutenticacion(true);
						if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene() != null ||
								((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null ){
							preguntasVO[1].setIdPregunta(2);
							if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene() != null ){
								if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene().trim().length()>=0 &&
										((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene().toString().trim().length()<=1 ){
									String aux = ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene().trim();
									if( !(aux.equals("V") || aux.equals("F")) ){
										aux = "F";
									}
	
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
							if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null ){
								if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()>=0 &&
										((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()<=25 ){
									preguntasVO[1].setReferencia( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim() );
								}else{
									al.add( "La longitud del numero de contrato no es valida" );
									error = true;
								}
							}
						}
					}
				} catch( Exception e ) {
					logger.error( "Catch Hipotecario , error: "+error );
				}
				/***************************** CREDITO AUTOMOTRIZ *****************************************************************************************************/
				try {
					if (((Persona) consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz() != null) {
						superArrayVO.setAutenticacion(true);
						if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene() != null ||
								((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null ){
							preguntasVO[2].setIdPregunta(3);
							if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene() != null ){
								if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene().trim().length()>=0 &&
										((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim().length()<=1 ){
									String aux = ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim();
									if( !(aux.equals("V") || aux.equals("F")) ){
										aux = "F";
									}

									solicitudVO[0].setCreditoAutomotriz(aux);
									preguntasVO[2].setIdPregunta(3);
									preguntasVO[2].setVfPregunta(aux);
								} else {
									al.add("La longitud de tiene credito automotriz no es valida");
									error = true;
								}
							} else {
								al.add("Tiene es un campo requerido en credito automotriz");
								error = true;
							}				
							if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null ){
								if( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()>=0 &&
										((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()<=25 ){
									preguntasVO[2].setReferencia( ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim() );
								}else{
									al.add( "La longitud del numero de contrato no es valida" );
									error = true;
								}
							}
						}
					}
				} catch( Exception e ) {
					logger.error( "Catch Automotriz , error: "+error );
				}
				
				superArrayVO.setPreguntasVO(preguntasVO);
			}catch( Exception eGen ){
				logger.error( "ConvertidorFormatos::desentramaXML::e" + eGen.toString() );
				al.add( "Error en la estructura del XML " );
				error = true;
				errorF = true;
			}
		}
		
		if( error ){
			ErrorXML errorXML = new ErrorXML();
			if( !errorF ){
				if( superArrayVO.getEncabezadoVO().getClaveOtorganteXML()!=null ){
					errorXML.setClaveOtorgante( new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
				}else{
					errorXML.setClaveOtorgante( new StringBuffer() );
				}
				if( superArrayVO.getEncabezadoVO().getNumeroReferencia()!=null ){
					errorXML.setFolioConsultaOtorgante( new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()) );
				}else{
					errorXML.setFolioConsultaOtorgante( new StringBuffer() );
				}
				if( superArrayVO.getEncabezadoVO().getTipoProducto()!=null ){
					errorXML.setProductoRequerido( new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto() ));
				}else{
					errorXML.setProductoRequerido( new StringBuffer() );
				}
			}
			Errores ers = new Errores();
			ers.setDescripcionError( al );
			errorXML.setErrores( ers );
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			StringBuffer errXML = new StringBuffer();
			errXML.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n").append(xStream.toXML(errorXML));			
			superArrayVO.setXmlError( errXML );
			superArrayVO.setErrorXML( true );
			superArrayVO.setError(true);
		}

		return superArrayVO;
	}	
}
